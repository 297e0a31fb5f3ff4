/*
 * Loads an mRNA report on a background thread while a progress dialog is shown. The report file
 * path is looked up in PhosSNPFrame.cache first. On a miss, ReportBuilder generates the HTML, it
 * is written to a temporary file, and the path is cached. The file is then shown, read-only, in
 * the frame's infoPane.
 */
package gui.phossnp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import gui.ExportUtils;
import gui.ProgressDialog;

//Page Loading thread
final class PageLoader extends Thread {
    
    private String accession;
    private ProgressDialog progress = new ProgressDialog();
    private PhosSNPFrame frame;
    
    public PageLoader(PhosSNPFrame f,String acc){
         frame = f;
         accession = acc;
    }
    
    @Override
    public final void run(){
        try {
            
            //Display progress bar
            ExportUtils.showProgress(progress);
            
            //Search in a cache first
            String fileName = PhosSNPFrame.cache.get(accession);
            // A cache miss means no report exists yet for this accession, so one is built and the
            // progress dialog is updated along the way.
            if(fileName==null){
                //Generate Report
                ReportBuilder b = new ReportBuilder();
                HtmlReport report = b.buildReport(accession,progress);

                //Generate temporary report file
                File file = File.createTempFile("PhosSNP",".html");
                // Temporary reports are removed when the JVM exits, so cached paths are valid only
                // for this session.
                file.deleteOnExit();

                //Flush the report to temporary file
                try (FileWriter writer = new FileWriter(file)) {
                    writer.append(report.toString());
                    writer.flush();
                }
                
                progress.setProgress(100.0);
                        
                fileName = file.getAbsolutePath();
                // The path is recorded only after the writer has closed, so the file behind it is
                // complete.
                PhosSNPFrame.cache.put(accession, fileName);
            }
            
            //Display generated report
            frame.infoPane.setPage("file:"+fileName);
            frame.infoPane.setEditable(false);
            
        } catch (IOException ex) {
            // A failure is only logged, and the pane keeps whatever it showed before.
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
        }finally{
            // Runs on both success and failure, so the progress dialog never stays open.
            progress.dispose();
        }
        
    }
}
