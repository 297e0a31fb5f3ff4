package gui.phossnp;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//Code behind for mRNA list change
final class MrnaSelectionHandler implements ListSelectionListener {

    private BlastSearchFrame frame;

    MrnaSelectionHandler(BlastSearchFrame f) {
        frame = f;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) {
            return;
        }

        String selected = (String) frame.resultList.getSelectedValue();
        // A cleared selection yields null and starts nothing. Each settled selection starts its
        // own report thread.
        if (selected != null) {
            
            //Start the thread to load info
            new ReportThread(frame,selected).start();
            
        }
    }

   
}
