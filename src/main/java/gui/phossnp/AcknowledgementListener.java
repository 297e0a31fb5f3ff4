/*
 * Help > Acknowledgement: each use builds a new AcknowledgementDialog owned by the main frame and
 * displays it with ExportUtils.showWindow.
 */
package gui.phossnp;

import gui.AcknowledgementDialog;
import gui.ExportUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcknowledgementListener implements ActionListener {

    private PhosSNPFrame frame;

    AcknowledgementListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AcknowledgementDialog dialog = new AcknowledgementDialog(frame, true);
        ExportUtils.showWindow(dialog);
    }
}
