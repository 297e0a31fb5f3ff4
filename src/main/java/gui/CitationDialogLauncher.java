package gui;

/** 
 * 
 * @Title: CitationDialogLauncher.java 
 * @Package gui 
 * @Description: Construct a launcher to display a citation dialog
 */
final class CitationDialogLauncher implements Runnable {

    public final void run() {
        // A fresh JFrame serves as parent, and the citation page is loaded as a classpath
        // resource.
        CitationDialog dialog = new CitationDialog(new javax.swing.JFrame(), true, "/gui/csspalm2/citation.html");
        dialog.addWindowListener(new ExitOnCloseListener(this));
        dialog.setVisible(true);
    }
}
