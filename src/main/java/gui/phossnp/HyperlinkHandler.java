/*
 * Opens a hyperlink in the system's default browser when it is clicked, through BrowserLauncher.
 */
package gui.phossnp;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import gui.BrowserLauncher;

//Code behind for hyperlink in text
final class HyperlinkHandler implements HyperlinkListener{
    
    private BlastSearchFrame frame;
    
    HyperlinkHandler(BlastSearchFrame fr){
        frame = fr;
    }

    @Override
    public final void hyperlinkUpdate(HyperlinkEvent e) {
      // ENTERED and EXITED events fire on hover and are ignored here.
      if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
          //Launch default browser
          BrowserLauncher.openLink(e.getURL().toString());
      }
    }
}
