package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: CssPalmLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of CSS-PALM
 */
final class CssPalmLinkListener implements ActionListener {
    /**
     * Each click is forwarded to cssPalmLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of CSS-PALM
     * @param parent
     */
    CssPalmLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.cssPalmLinkButtonActionPerformed(this.parent, e);
    }
}
