package gui;

/** 
 * 
 * @Title: AcknowledgementDialogLauncher.java 
 * @Package gui 
 * @Description: Construct a launcher to display an acknowledgement dialog
 */
final class AcknowledgementDialogLauncher implements Runnable {

    public final void run() {
        // A fresh JFrame serves as parent. The listener ends the program when the window closes,
        // and setVisible blocks meanwhile.
        AcknowledgementDialog dialog = new AcknowledgementDialog(new javax.swing.JFrame(), true);
        dialog.addWindowListener(new AcknowledgementExitListener(this));
        dialog.setVisible(true);
    }
}
