package gui.phossnp;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Manages link clicks within the internal panel.
 * 
 */
final class LinkClickHandler implements HyperlinkListener 
{
    private BrowseFrame owner;

    LinkClickHandler(BrowseFrame owner)
    {
        this.owner = owner;
    }

    /**
     * Forwards the hyperlink event to the frame.
     * @param event the hyperlink event
     */
    public final void hyperlinkUpdate(HyperlinkEvent event) {
        // Link handling lives in the frame; the event reaches it unchanged and unfiltered.
        owner.infoPaneHyperlinkUpdate(event);
    }

}
