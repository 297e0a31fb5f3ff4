package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * 
 * @Title: GpsLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event of GPS-SUMO
 */
final class GpsLinkListener implements ActionListener {
    /**
     * Each click is forwarded to gpsLinkButtonActionPerformed of the owning ProductsDialog.
     */
    private ProductsDialog parent;

    /**
     * Construct an action listener for link of GPS-SUMO
     * @param parent
     */
    GpsLinkListener(ProductsDialog parent) {
        this.parent = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        ProductsDialog.gpsLinkButtonActionPerformed(this.parent, e);
    }
}
