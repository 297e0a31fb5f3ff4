/*
 * File > Exit, Alt+F4: ends the JVM at once with status 0, closing every window without prompting.
 */
package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

    private PhosSNPFrame frame;

    ExitListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        System.exit(0);
    }
}
