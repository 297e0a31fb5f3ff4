package gui.phossnp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Code behind for example button
final class ExampleActionHandler implements ActionListener{

    private PhosSNPFrame frame;
    
    /**
     * Holds the frame whose example query is advanced on every click.
     */
    ExampleActionHandler(PhosSNPFrame f){
        frame = f;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        //Shows the next example query
        frame.showNextExample();
    }
}
