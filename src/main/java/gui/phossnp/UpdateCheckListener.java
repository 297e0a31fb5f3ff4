/*
 * Help > Check for update: asks the install4j ApplicationLauncher to start the application with
 * the fixed id given here. If that throws an IOException, the stack trace is printed and an error
 * dialog opens over the main frame.
 */
package gui.phossnp;

import com.install4j.api.launcher.ApplicationLauncher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

final class UpdateCheckListener implements ActionListener {

    private PhosSNPFrame frame;

    UpdateCheckListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // Both null arguments and the false flag are handed to launchApplication exactly as
            // written.
            ApplicationLauncher.launchApplication("213", null, false, null);
        } catch (IOException e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(frame, "Could not launch installer application.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
