package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: MiCroKitLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of MiCroKit
 */
final class MiCroKitLinkListener implements ActionListener {
    /**
     * Each click is forwarded to microKitLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of MiCroKit
     * @param parent
     */
    MiCroKitLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.microKitLinkButtonActionPerformed(this.parent, e);
    }
}
