package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: PpsLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of PPS browser
 */
final class PpsLinkListener implements ActionListener {
    /**
     * Each click is forwarded to ppsLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of PPS browser
     * @param parent
     */
    PpsLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.ppsLinkButtonActionPerformed(this.parent, e);
    }
}
