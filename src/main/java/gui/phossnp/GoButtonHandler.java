package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the clicks on the GO button to the frame.
 */
final class GoButtonHandler implements ActionListener
{
    private BrowseFrame owner;

    GoButtonHandler(BrowseFrame owner){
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
        // The frame handles the click; this class keeps only the owner reference given at
        // construction.
        owner.goButtonActionPerformed(e);
    }
}
