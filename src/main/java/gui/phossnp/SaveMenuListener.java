/*
 * File > Save, Ctrl+S: hands the work to the frame's saveInformation(), which writes the selected
 * entry's report to an HTML file the user chooses.
 */
package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveMenuListener implements ActionListener {

    private PhosSNPFrame frame;

    SaveMenuListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.saveInformation();
    }
}
