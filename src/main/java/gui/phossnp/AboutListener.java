/*
 * Help > About: each use builds a new ProductsDialog with the main frame as its owner and shows it
 * through ExportUtils.showWindow.
 */
package gui.phossnp;

import gui.ExportUtils;
import gui.ProductsDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutListener implements ActionListener {

    private PhosSNPFrame frame;

    AboutListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        ProductsDialog dialog = new ProductsDialog(frame, true, 5);
        ExportUtils.showWindow(dialog);
    }
}
