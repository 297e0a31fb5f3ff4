package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to clearAll of the frame given at construction.
 */
final class ClearActionListener implements ActionListener {
    private PhosSNPFrame frame;

    ClearActionListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.clearAll();
    }
}
