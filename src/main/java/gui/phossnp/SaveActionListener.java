package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to saveInformation of the frame given at construction.
 */
final class SaveActionListener implements ActionListener {
    private PhosSNPFrame frame;

    SaveActionListener(PhosSNPFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent e) {
        frame.saveInformation();
    }
}
