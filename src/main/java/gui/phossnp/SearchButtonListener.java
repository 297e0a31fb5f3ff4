package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of a BlastSearchFrame: forwards the event to submitButtonActionPerformed.
 */
final class SearchButtonListener implements ActionListener {

    private BlastSearchFrame frame;

    SearchButtonListener(BlastSearchFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        BlastSearchFrame.submitButtonActionPerformed(frame, e);
    }
}
