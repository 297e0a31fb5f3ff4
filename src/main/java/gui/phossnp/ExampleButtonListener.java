package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the clicks on the example button to the frame.
 */
final class ExampleButtonListener implements ActionListener
{
    private BrowseFrame owner;

    ExampleButtonListener(BrowseFrame owner){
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
        // All handling of the example click happens in the frame; this class only relays the event
        // unchanged.
        owner.exampleButtonActionPerformed(e);
    }
}
