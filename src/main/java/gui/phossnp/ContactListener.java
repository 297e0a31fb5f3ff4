/*
 * Help > Contact Us: each use builds a new ContactDialog owned by the main frame and shows it
 * through ExportUtils.showWindow.
 */
package gui.phossnp;

import gui.ContactDialog;
import gui.ExportUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContactListener implements ActionListener {

    private PhosSNPFrame frame;

    ContactListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        ContactDialog dialog = new ContactDialog(frame, true);
        ExportUtils.showWindow(dialog);
    }
}
