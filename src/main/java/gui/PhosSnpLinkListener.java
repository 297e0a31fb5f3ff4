package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: PhosSnpLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of PhosSNP
 */
final class PhosSnpLinkListener implements ActionListener {
    /**
     * Each click is forwarded to phosSnpLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of PhosSNP
     * @param parent
     */
    PhosSnpLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.phosSnpLinkButtonActionPerformed(this.parent, e);
    }
}
