package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in a BlastSearchFrame field: forwards the event to its search.
 */
final class FieldSubmitListener implements ActionListener {

    private BlastSearchFrame frame;

    FieldSubmitListener(BlastSearchFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.search(e);
    }
}
