package gui.phossnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

public class PhosSNPFrameTest {

    @After
    public void closeFrames() {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    /** The main frame, built as main builds it, starts on the welcome page with its menus. */
    @Test
    public void mainFrameShowsWelcomePage() throws Exception {
        EventQueue.invokeAndWait(new FrameLauncher());
        PhosSNPFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof PhosSNPFrame && f.isShowing()) {
                frame = (PhosSNPFrame) f;
            }
        }
        assertTrue(frame.infoPane.getPage().toString().endsWith("/gui/phossnp/welcome.html"));
        assertEquals(3, frame.getJMenuBar().getMenuCount());
        assertEquals("Help", frame.getJMenuBar().getMenu(2).getText());
        long end = System.currentTimeMillis() + 10000;
        while (!frame.infoPane.getText().contains("Welcome to PhosSNP") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(frame.infoPane.getText().contains("Welcome to PhosSNP"));
    }
}
