package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Example button of a BlastSearchFrame: forwards the event to exampleButtonActionPerformed.
 */
final class BlastExampleButtonListener implements ActionListener {

    /**
     * Tests find the example button by this listener's class, so it stays a class of its own.
     */
    private BlastSearchFrame frame;

    BlastExampleButtonListener(BlastSearchFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        BlastSearchFrame.exampleButtonActionPerformed(frame, e);
    }
}
