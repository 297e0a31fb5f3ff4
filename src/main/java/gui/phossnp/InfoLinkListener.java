/*
 * Opens links clicked in the information pane by passing the link's URL text to
 * BrowserLauncher.openLink. Only ACTIVATED events act, so hovering over a link does nothing.
 */
package gui.phossnp;

import gui.BrowserLauncher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class InfoLinkListener implements HyperlinkListener {

    private PhosSNPFrame frame;

    InfoLinkListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            String url = e.getURL().toString();
            BrowserLauncher.openLink(url);
        }
    }
}
