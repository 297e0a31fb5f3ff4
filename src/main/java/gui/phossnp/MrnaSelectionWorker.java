package gui.phossnp;

import gui.ExportUtils;
import gui.ProgressDialog;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Generates an html report for the mRNA selected by the user. The report is
 * basically a formatted string. The results are displayed in the info pane as a
 * temporary html file.
 *
 */
final class MrnaSelectionWorker extends Thread {

    private String accession;
    private ProgressDialog progress = new ProgressDialog();
    private BrowseFrame owner;

    /**
     * Constructor.
     *
     * @param owner the frame showing the report
     * @param accession the selected mRNA accession code
     */
    public MrnaSelectionWorker(BrowseFrame owner, String accession) {
        this.owner = owner;
        this.accession = accession;
    }

    /**
     * Instructions to run for this thread. Checks first to see whether this
     * report is already cached, and if this is the case, retrieves the results
     * directly. Otherwise generate the report.
     */
    @Override
    public final void run() {
        try {
            ExportUtils.showProgress(progress);
            String path;
            // The cache is keyed by the whole selected entry text, so a repeated selection reuses
            // the temporary file written the first time instead of reading the resources again.
            if ((path = PhosSNPFrame.cache.get(accession)) == null) {
                ReportBuilder builder = new ReportBuilder();
                HtmlReport page = builder.buildReport(accession, progress);
                File file = File.createTempFile("PhosSNP", ".html");
                // The file stays until the JVM exits, which keeps every cached path valid for the
                // whole session.
                file.deleteOnExit();
                try (FileWriter writer = new FileWriter(file)) {
                    writer.append(page.toString());
                    writer.flush();
                }
                progress.setProgress(100.0);
                path = file.getAbsolutePath();
                PhosSNPFrame.cache.put(accession, path);
            }
            owner.infoPane.setEditable(false);
            owner.infoPane.setPage("file:" + path);
        } catch (IOException ex) {
            Logger.getLogger(BrowseFrame.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // The dialog is closed on success and on IOException alike.
            progress.dispose();
        }
    }
}
