package gui.phossnp;

import gui.ExportUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Browse: opens a new BrowseFrame on each use. The frame field is not used here.
 */
final class BrowseListener implements ActionListener {

    private PhosSNPFrame frame;

    BrowseListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        BrowseFrame browseFrame = new BrowseFrame();
        ExportUtils.showWindow(browseFrame);
    }
}
