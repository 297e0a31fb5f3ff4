package gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** 
 * 
 * @Title: CitationLinkListener.java 
 * @Package gui 
 * @Description: Listen the link event 
 */
final class CitationLinkListener implements HyperlinkListener {
    private CitationDialog dialog;

    /**
     * Construct an action listener for link
     * @param dialog
     */
    CitationLinkListener(CitationDialog dialog) {
        this.dialog = dialog;
    }

    public final void hyperlinkUpdate(HyperlinkEvent e) {
        // Only clicks count; hover ENTERED and EXITED events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            String urlText = e.getURL().toString();
            // The link opens only on Mac OS; elsewhere the click does nothing visible.
            Browser.openInBrowser(urlText);
        }
    }
}
