package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: DogLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of DOG
 */
final class DogLinkListener implements ActionListener {
    /**
     * Each click is forwarded to dogLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of DOG
     * @param parent
     */
    DogLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.dogLinkButtonActionPerformed(this.parent, e);
    }
}
