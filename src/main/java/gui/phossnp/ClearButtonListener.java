package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear button of a BlastSearchFrame: forwards the event to clearButtonActionPerformed.
 */
final class ClearButtonListener implements ActionListener {

    private BlastSearchFrame frame;

    ClearButtonListener(BlastSearchFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        BlastSearchFrame.clearButtonActionPerformed(frame, e);
    }
}
