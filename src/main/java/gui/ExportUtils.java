package gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** 
 * 
 * @Title: ExportUtils.java 
 * @Package gui 
 * @Description: Window icon, showing of windows and export of the cached reports
 */
public final class ExportUtils {

    /**
     * The icon of the program's frames.
     */
    public static final Image icon = Toolkit.getDefaultToolkit().getImage(
            ExportUtils.class.getResource("/gui/image/PhosSNP.png"));

    /**
     * Places the frame or dialog in the centre of the screen and shows it. A modal dialog blocks
     * the caller until it is closed.
     */
    public static void showWindow(Window window) {
        // Centring uses the window's current size, so it must come after pack and before
        // setVisible, or the window first shows at its old place.
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    /**
     * Shows the progress bar of a report thread; the thread disposes it when the report is done.
     */
    public static void showProgress(ProgressDialog progress) {
        // Pack first, so the dialog has its preferred size before showWindow centres it.
        progress.pack();
        showWindow(progress);
    }

    /**
     * Copies src to dest in 1024-byte chunks. Returns false on any IOException and true once the
     * whole input has been read and written.
     */
    public static boolean copyFile(String src, String dest) {
        try {
            FileInputStream in = new FileInputStream(src);
            // Opening dest creates or empties it; a missing parent folder throws here, and the
            // method returns false.
            FileOutputStream out = new FileOutputStream(dest);

            byte[] buffer = new byte[1024];
            int l;
            // read returns -1 at end of stream, which ends the loop.
            while ( (l=in.read(buffer)) > 0) {
                out.write(buffer, 0, l);
            }
            in.close();
            out.close();
        } catch (java.io.IOException e) {
            return false;
        }
        return true;
    }
}
