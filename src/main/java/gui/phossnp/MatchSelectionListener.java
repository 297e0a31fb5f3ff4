/*
 * Loads the page for the list entry the user settles on. Intermediate events during a drag are
 * skipped, as are empty selections such as the one left after the list is cleared. Each final
 * selection starts its own PageLoader thread.
 */
package gui.phossnp;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class MatchSelectionListener implements ListSelectionListener {

    private PhosSNPFrame frame;

    MatchSelectionListener(PhosSNPFrame frame) {
        this.frame = frame;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }

        String target = (String) frame.mrnaList.getSelectedValue();
        if (target == null) {
            return;
        }

        Thread t = new PageLoader(frame, target);
        t.start();
    }
}
