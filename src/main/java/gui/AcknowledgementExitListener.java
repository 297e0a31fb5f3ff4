package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** 
 * 
 * @Title: AcknowledgementExitListener.java 
 * @Package gui 
 * @Description: Listen the event for close acknowledgement dialog
 */
final class AcknowledgementExitListener extends WindowAdapter {

    /**
     * Construct the action listener close the acknowledgement dialog
     * @param parent
     */
    AcknowledgementExitListener(AcknowledgementDialogLauncher parent) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        // Closing the dialog ends the whole JVM, so the standalone launcher quits with it.
        System.exit(0);
    }
}
