/*
 * Tools > Blast Search, Alt+B: each use opens a new BlastSearchFrame through
 * ExportUtils.showWindow, and earlier ones stay open.
 */
package gui.phossnp;

import gui.ExportUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlastSearchListener implements ActionListener {

    private PhosSNPFrame frame;

    BlastSearchListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        BlastSearchFrame dialog = new BlastSearchFrame();
        ExportUtils.showWindow(dialog);
    }
}
