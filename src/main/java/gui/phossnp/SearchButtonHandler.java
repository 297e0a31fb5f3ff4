package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Code behind for search button
final class SearchButtonHandler implements ActionListener{

    private PhosSNPFrame frame;
    
    /**
     * Holds the frame whose mRNA search runs on each button click.
     */
    SearchButtonHandler(PhosSNPFrame f){
        frame = f;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        //search on mRNA
        frame.search();
    }
}
