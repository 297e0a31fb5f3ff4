package gui;

/** 
 * 
 * @Title: ContactDialogLauncher.java 
 * @Package gui 
 * @Description: Construct a launcher to display a contact dialog
 */
final class ContactDialogLauncher implements Runnable {

    public final void run() {
        ContactDialog dialog = new ContactDialog(new javax.swing.JFrame(), true);
        dialog.addWindowListener(new ContactExitListener(this));
        // The dialog is modal, so setVisible blocks until it closes.
        dialog.setVisible(true);
    }
}
