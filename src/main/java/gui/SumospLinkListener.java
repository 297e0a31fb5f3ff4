package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: SumospLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of SUMOSP
 */
final class SumospLinkListener implements ActionListener {
    /**
     * Each click is forwarded to sumospLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of SUMOSP
     * @param parent
     */
    SumospLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.sumospLinkButtonActionPerformed(this.parent, e);
    }
}
