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
    public final void hyperlinkUpdate(HyperlinkEvent arg0) {
      if(arg0.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
          //Launch default browser
          BrowserLauncher.openLink(arg0.getURL().toString());
      }
    }
}
