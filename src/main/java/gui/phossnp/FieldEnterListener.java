package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to search of the frame given at construction.
 */
final class FieldEnterListener implements ActionListener {
    private PhosSNPFrame frame;

    FieldEnterListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.search();
    }
}
