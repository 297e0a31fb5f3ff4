package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save button of a BlastSearchFrame: forwards the event to saveButtonActionPerformed.
 */
final class BlastSaveButtonListener implements ActionListener {

    private BlastSearchFrame frame;

    BlastSaveButtonListener(BlastSearchFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The handler is static in BlastSearchFrame and takes the frame as its first argument.
        BlastSearchFrame.saveButtonActionPerformed(frame, e);
    }
}
