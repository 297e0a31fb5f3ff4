package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the clicks on the save button to the frame.
 */
final class SaveButtonHandler implements ActionListener
{
    private BrowseFrame owner;

    SaveButtonHandler(BrowseFrame owner){
        this.owner = owner;
    }

    /**
     * Instructions to execute when an ActionEvent is received.
     * @param e
     *   The <code>ActionEvent</code> generated from the click on a button
     *   upon where this action listener is installed.
     */
    public final void actionPerformed(ActionEvent e)
    {
        // Saving is done entirely by the frame; this class only passes the click event through
        // unchanged.
        owner.saveButtonActionPerformed(e);
    }
}
