package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class CitationDialog extends JDialog {

    private JEditorPane editor;
    private JScrollPane scrollPane;

    /** Creates new form Citation
     * @param parent
     * @param modal
     * @param urlText
     */
    public CitationDialog(java.awt.Frame parent, boolean modal, String urlText) {
        // Always modal, whatever modal argument is passed.
        super(parent, true);
        // This 520x200 preferred size, not the page content, decides the packed size, because the
        // page loads after pack.
        setPreferredSize(new Dimension(520, 200));

        //--------------------------------------------------
        // GUI
        //--------------------------------------------------
        scrollPane = new JScrollPane();
        editor = new JEditorPane();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Citation");

        scrollPane.setBorder(BorderFactory.createTitledBorder(null,
                "For publication of results, please cite the following article:",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 12),
                new Color(0, 0, 0)));

        // Activated links go to CitationLinkListener, which opens them through
        // Browser.openInBrowser.
        editor.addHyperlinkListener(new CitationLinkListener(this));
        scrollPane.setViewportView(editor);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        pack();

        try {
            // urlText is a classpath resource path such as "/gui/csspalm2/citation.html". HTML
            // links fire hyperlink events only when the pane is not editable; it is made read-only
            // before the page loads, since doing so while the page loads races with the loading.
            editor.setEditable(false);
            editor.setPage(getClass().getResource(urlText));
        } catch (IOException ex) {
            Logger.getLogger(CitationDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new CitationDialogLauncher());
    }
}
