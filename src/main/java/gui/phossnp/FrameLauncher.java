/*
 * Builds the main PhosSNPFrame and shows it; main queues this on the event thread.
 */
package gui.phossnp;

import gui.ExportUtils;

final class FrameLauncher implements Runnable {

    public void run() {
        PhosSNPFrame mainFrame = new PhosSNPFrame();
        ExportUtils.showWindow(mainFrame);
    }
}
