/*
 * Loads the HTML report of one hit into the frame's information pane on a separate thread, with a
 * progress dialog shown meanwhile. On a cache miss, ReportBuilder builds the report, which is
 * written to a temporary file whose path is stored in PhosSNPFrame.cache under the hit's key.
 * Otherwise the stored file is shown again without rebuilding.
 */
package gui.phossnp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import gui.ExportUtils;
import gui.ProgressDialog;

final class ReportThread extends Thread {
    private String key;
    private ProgressDialog progress = new ProgressDialog();
    private BlastSearchFrame frame;

    public ReportThread(BlastSearchFrame frame, String key) {
        super();
        this.frame = frame;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            ExportUtils.showProgress(progress);
            String path = PhosSNPFrame.cache.get(key);
            if (path == null) {
                HtmlReport html = new ReportBuilder().buildReport(
                        key, progress);
                
                File output = File.createTempFile("PhosSNP", ".html");
                output.deleteOnExit();
                
                try (FileWriter writer = new FileWriter(output)) {
                    writer.append(html.toString());
                    writer.flush();
                }
                progress.setProgress(100.0);
                
                path = output.getAbsolutePath();
                
                // The path is cached only after the file is fully written, so the save handler
                // never copies a partial report.
                PhosSNPFrame.cache.put(key, path);
            }
            
            frame.infoPane.setEditable(false);
            frame.infoPane.setPage("file:" + path);
        } catch (IOException ex) {
            Logger.getLogger(BlastSearchFrame.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // The dialog is closed even when building, writing or loading fails, and the
            // IOException is only logged.
            progress.dispose();
        }
    }
}
