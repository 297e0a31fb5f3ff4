package gui.phossnp;

import gui.ExportUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tools > Browse: opens a new PhosSNPFrame2 on each use. The frame field is not used here.
 */
final class BrowseListener implements ActionListener {

    private PhosSNPFrame frame;

    BrowseListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        PhosSNPFrame2 browseFrame = new PhosSNPFrame2();
        ExportUtils.showWindow(browseFrame);
    }
}
