package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** 
 * 
 * @Title: ContactExitListener.java 
 * @Package gui 
 * @Description: Listen the event that close the contact dialog 
 */
final class ContactExitListener extends WindowAdapter {

    /**
     * Construct the action listener to close it
     * @param parent
     */
    ContactExitListener(ContactDialogLauncher parent) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        // Closing the dialog ends the whole JVM, which is how the standalone launcher quits.
        System.exit(0);
    }
}
