/*
 * Main search window. The search row at the bottom feeds search(): the combo's field name, the
 * uppercased query and the fuzzy flag go to ReportBuilder.search, and the results refill the
 * shared list model. Selecting the first result lets MatchSelectionListener start a PageLoader
 * thread for it. Save reads the selected entry and the static cache, which every frame shares, to
 * copy that entry's report into an HTML file. Menu items and buttons are wired to small listener
 * classes that call back into this frame's package-private methods and fields.
 */
package gui.phossnp;

import gui.ExportUtils;
import gui.HtmlFileFilter;

import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class PhosSNPFrame extends JFrame {

    /** Creates new form PhosSNPFrame */
    public PhosSNPFrame() {
        try {
            // The size is set before initComponents so that the pack() at its end sizes the window
            // to 960x720 rather than to the sum of its children.
            this.setPreferredSize(new Dimension(960, 720));
            initComponents();
            // Start on the bundled welcome page. If it cannot be loaded, the IOException is only
            // logged and the frame is still built. The pane is made read-only before the page
            // loads, since doing so while the page loads in the background races with the loading.
            this.infoPane.setEditable(false);
            this.infoPane.setPage(PhosSNPFrame.class.getResource("/gui/phossnp/welcome.html"));
        } catch (IOException ex) {
            // Only the welcome page load throws here; it is logged and the frame is still shown,
            // with an empty information pane.
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the whole form. listModel is a field initializer, so it already exists when the
        // list's model is set below.
        southPanel = new javax.swing.JPanel();
        searchPanel = new javax.swing.JPanel();
        fieldCombo = new javax.swing.JComboBox();
        searchLabel = new javax.swing.JLabel();
        searchField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        fuzzyCheck = new javax.swing.JCheckBox();
        optionPanel = new javax.swing.JPanel();
        exampleButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        splitPane = new javax.swing.JSplitPane();
        mrnaScroll = new javax.swing.JScrollPane();
        mrnaList = new javax.swing.JList();
        infoScroll = new javax.swing.JScrollPane();
        infoPane = new javax.swing.JEditorPane();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        saveItem = new javax.swing.JMenuItem();
        exitItem = new javax.swing.JMenuItem();
        toolsMenu = new javax.swing.JMenu();
        browseItem = new javax.swing.JMenuItem();
        blastItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        acknowledgementItem = new javax.swing.JMenuItem();
        contactItem = new javax.swing.JMenuItem();
        updateItem = new javax.swing.JMenuItem();
        aboutItem = new javax.swing.JMenuItem();

        // Closing this window ends the whole JVM, so any Browse or Blast Search windows opened
        // from the menu close with it.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(" PhosSNP 1.0");
        setIconImage(ExportUtils.icon);

        // The search and option panels sit side by side in one row along the bottom edge.
        southPanel.setLayout(new javax.swing.BoxLayout(southPanel, javax.swing.BoxLayout.LINE_AXIS));

        searchPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Search", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        // BoxLayout honours these bounds: the search panel can widen up to 1200 but always stays
        // 70 high.
        searchPanel.setMaximumSize(new java.awt.Dimension(1200, 70));
        searchPanel.setMinimumSize(new java.awt.Dimension(400, 70));
        searchPanel.setPreferredSize(new java.awt.Dimension(400, 70));
        searchPanel.setLayout(new javax.swing.BoxLayout(searchPanel, javax.swing.BoxLayout.LINE_AXIS));

        // These four labels are compared with equals in search() and set by runExample; a label
        // changed here but not there leaves search() with no branch, so it reports "Information
        // unavailable."
        fieldCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Any Field", "Nucleotide", "Protein", "Definition" }));
        fieldCombo.setMaximumSize(new java.awt.Dimension(200, 23));
        fieldCombo.setMinimumSize(new java.awt.Dimension(27, 23));
        fieldCombo.setPreferredSize(new java.awt.Dimension(100, 23));
        searchPanel.add(fieldCombo);

        searchLabel.setText(" for ");
        searchLabel.setAlignmentX(0.5F);
        searchPanel.add(searchLabel);

        searchField.setMaximumSize(new java.awt.Dimension(250, 23));
        searchField.setMinimumSize(new java.awt.Dimension(80, 23));
        searchField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Pressing Enter in the field sends an ActionEvent to FieldEnterListener, alongside the
        // Submit button's own SearchButtonHandler.
        searchField.addActionListener(new FieldEnterListener(this));
        searchPanel.add(searchField);

        submitButton.setFont(new java.awt.Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setMaximumSize(new java.awt.Dimension(147, 23));
        submitButton.setPreferredSize(new java.awt.Dimension(90, 23));
        submitButton.addActionListener(new SearchButtonHandler(this));
        searchPanel.add(submitButton);

        // Fuzzy matching starts on; search() passes the box's current state to
        // ReportBuilder.search on every query.
        fuzzyCheck.setSelected(true);
        fuzzyCheck.setText("Fuzzy query");
        fuzzyCheck.setAlignmentX(0.5F);
        searchPanel.add(fuzzyCheck);

        southPanel.add(searchPanel);

        optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Option", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        optionPanel.setMaximumSize(new java.awt.Dimension(1000, 70));
        optionPanel.setMinimumSize(new java.awt.Dimension(200, 70));
        optionPanel.setPreferredSize(new java.awt.Dimension(100, 70));
        optionPanel.setLayout(new javax.swing.BoxLayout(optionPanel, javax.swing.BoxLayout.LINE_AXIS));

        exampleButton.setFont(new java.awt.Font("Arial", 1, 12));
        exampleButton.setText("Example");
        exampleButton.setAlignmentX(0.5F);
        exampleButton.setMaximumSize(new java.awt.Dimension(180, 23));
        exampleButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exampleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exampleButton.addActionListener(new ExampleActionHandler(this));
        optionPanel.add(exampleButton);

        clearButton.setFont(new java.awt.Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new java.awt.Dimension(160, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(60, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 23));
        clearButton.addActionListener(new ClearActionListener(this));
        optionPanel.add(clearButton);

        saveButton.setFont(new java.awt.Font("Arial", 1, 12));
        saveButton.setText("Save");
        saveButton.setAlignmentX(0.5F);
        saveButton.setMaximumSize(new java.awt.Dimension(160, 23));
        saveButton.setMinimumSize(new java.awt.Dimension(60, 23));
        saveButton.setPreferredSize(new java.awt.Dimension(80, 23));
        saveButton.addActionListener(new SaveActionListener(this));
        optionPanel.add(saveButton);

        southPanel.add(optionPanel);

        getContentPane().add(southPanel, java.awt.BorderLayout.SOUTH);

        splitPane.setDividerSize(4);
        // With VERTICAL_SPLIT the left component is placed on top and the right one below, so the
        // match list sits above the information pane.
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        mrnaScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Matched mRNA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        mrnaScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        mrnaScroll.setPreferredSize(new java.awt.Dimension(130, 144));

        mrnaList.setBackground(new java.awt.Color(255, 255, 204));
        // The list displays listModel, which search() refills and clearAll() empties; changes to
        // the model show up in the list directly.
        mrnaList.setModel(listModel);
        // Every change of selection reaches MatchSelectionListener, which starts a page load for
        // the newly selected entry.
        mrnaList.addListSelectionListener(new MatchSelectionListener(this));
        mrnaScroll.setViewportView(mrnaList);

        splitPane.setLeftComponent(mrnaScroll);

        infoScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Information", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        infoScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoScroll.setPreferredSize(new java.awt.Dimension(790, 55));

        // Swing's HTML editor kit fires hyperlink events only while the pane is not editable,
        // which is why the constructor and clearAll() call setEditable(false).
        infoPane.addHyperlinkListener(new InfoLinkListener(this));
        infoScroll.setViewportView(infoPane);

        splitPane.setRightComponent(infoScroll);

        getContentPane().add(splitPane, java.awt.BorderLayout.CENTER);

        fileMenu.setText("File");

        // Ctrl+S runs SaveMenuListener, which calls saveInformation().
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        saveItem.setText("Save");
        saveItem.addActionListener(new SaveMenuListener(this));
        fileMenu.add(saveItem);

        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitListener(this));
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");

        // Alt+A opens a new Browse window; Alt+B, below, opens a Blast Search window.
        browseItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK));
        browseItem.setText("Browse");
        browseItem.addActionListener(new BrowseListener(this));
        toolsMenu.add(browseItem);

        blastItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.ALT_MASK));
        blastItem.setText("Blast Search");
        blastItem.addActionListener(new BlastSearchListener(this));
        toolsMenu.add(blastItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowledgementItem.setText("Acknowledgement");
        acknowledgementItem.addActionListener(new AcknowledgementListener(this));
        helpMenu.add(acknowledgementItem);

        contactItem.setText("Contact Us");
        contactItem.addActionListener(new ContactListener(this));
        helpMenu.add(contactItem);

        updateItem.setText("Check for update");
        // Runs the update check through UpdateCheckListener.
        updateItem.addActionListener(new UpdateCheckListener(this));
        helpMenu.add(updateItem);

        aboutItem.setText("About");
        aboutItem.addActionListener(new AboutListener(this));
        helpMenu.add(aboutItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack() uses the 960x720 preferred size set in the constructor before this method was
        // called.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new FrameLauncher());
    }

    /**
     * Writes the report of the selected entry to an HTML file. It does nothing, silently, when no
     * entry is selected or the cache has no report for it yet.
     */
    final void saveInformation() {
        try {
            String target = (String) mrnaList.getSelectedValue();
            if (target == null) {
                return;
            }
            // The entry has a cached report path only once a report thread has stored it; before
            // that, Save returns without any message.
            String info = cache.get(target);
            if (info == null) {
                return;
            }
            JFileChooser chooser = new JFileChooser();
            // Only the HTML filter is offered, and adding it makes it the current filter, so the
            // getFileFilter() test below always sees the description "HTML (*.HTML)".
            chooser.setAcceptAllFileFilterUsed(false);
            String htmlFilterDesc = "HTML (*.HTML)";
            chooser.addChoosableFileFilter(new HtmlFileFilter("HTML", htmlFilterDesc));
            int returnVal = chooser.showSaveDialog(this);
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File f = chooser.getSelectedFile();
            String filePath = f.getPath();
            // The check lowercases first, so "out/tp53" becomes "out/tp53.html" while "tp53.HTML"
            // is kept as typed.
            if (chooser.getFileFilter().getDescription().startsWith("HTML") && (!filePath.toLowerCase().endsWith(".html"))) {
                filePath += ".html";
            }
            f = new File(filePath);
            // A new file is first created empty; an existing one needs an explicit Yes, and No or
            // closing the dialog cancels without writing.
            if (!f.exists()) {
                f.createNewFile();
            } else {
                int chose = JOptionPane.showConfirmDialog(this, "File already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
                if (chose != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            // copyFile receives the cached report path as its source and the chosen path as its
            // target, and its boolean decides between the error and success messages.
            boolean success = ExportUtils.copyFile(info, filePath);
            if (!success) {
                JOptionPane.showMessageDialog(this, "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this, "Information export to  " + filePath + "  successfully !");
            }
        } catch (IOException ex) {
            // An IOException, for example from createNewFile, is logged and reported with the same
            // error message as a failed copy.
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    final void search() {
        // The query is uppercased and then trimmed, so " nm_000535 " becomes "NM_000535".
        String query = searchField.getText().toUpperCase().trim();
        if (query.length() == 0) {
            JOptionPane.showMessageDialog(this, "Please input the keywords.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Starting with an empty list means that if the combo held some other value, no branch
        // runs and the size check below reports no result.
        LinkedList<String> results = new LinkedList();
        // Each branch passes on the same label it matched, so for the four known labels the combo
        // text reaches ReportBuilder.search unchanged.
        if (this.fieldCombo.getSelectedItem().equals("Nucleotide")) {
            results = ReportBuilder.search(query, "Nucleotide", this.fuzzyCheck.isSelected());
        } else if (this.fieldCombo.getSelectedItem().equals("Protein")) {
            results = ReportBuilder.search(query, "Protein", this.fuzzyCheck.isSelected());
        } else if (this.fieldCombo.getSelectedItem().equals("Definition")) {
            results = ReportBuilder.search(query, "Definition", this.fuzzyCheck.isSelected());
        } else if (this.fieldCombo.getSelectedItem().equals("Any Field")) {
            results = ReportBuilder.search(query, "Any Field", this.fuzzyCheck.isSelected());
        }
        // With no results, the previous list and page are left as they were.
        if (results.size() <= 0) {
            JOptionPane.showMessageDialog(this, "Information unavailable.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The old matches are replaced, not added to.
        listModel.clear();
        for (String refSeq : results) {
            listModel.addElement(refSeq);
        }
        // clear() dropped the selection, so selecting index 0 fires a final valueChanged and
        // MatchSelectionListener starts loading the first match's page.
        mrnaList.setSelectedIndex(0);
    }

    final void runExample(String selectedField, String queryText, boolean fuzzyStatus) {
        // This only fills in the form and nothing is searched until the user submits; the Example
        // button also takes the field name as its label.
        this.exampleButton.setText(selectedField);
        this.fieldCombo.setSelectedItem(selectedField);
        this.searchField.setText(queryText);
        this.fuzzyCheck.setSelected(true);
    }

    // Cycles through the built-in example queries, one per click.
    void showNextExample() {
        // The counter is incremented before the choice is made: from 0 it goes to 1 (Nucleotide),
        // then 2 (Protein), then 3 (Definition), then 4 (Any Field), after which it resets to 0,
        // so the fifth click shows the Nucleotide example again.
        exampleIndex++;
        if (exampleIndex == 1) {
            runExample("Nucleotide", "NM_000535", true);
        } else if (exampleIndex == 2) {
            runExample("Protein", "NP_000229", true);
        } else if (exampleIndex == 3) {
            runExample("Definition", "p53", true);
        } else if (exampleIndex == 4) {
            runExample("Any Field", "NM BRCA2", true);
            exampleIndex = 0;
        }
    }

    void clearAll() {
        // Resets the form to its start state: the query is emptied, the welcome page is reloaded
        // and the match list is emptied, while the shared cache keeps every stored report.
        try {
            searchField.setText("");
            infoPane.setPage(PhosSNPFrame.class.getResource("/gui/phossnp/welcome.html"));
            infoPane.setEditable(false);
            listModel.clear();
        } catch (IOException ex) {
            // A failed welcome page load is only logged, and the rest of the reset still takes
            // effect.
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JMenuItem aboutItem;
    private javax.swing.JMenuItem acknowledgementItem;
    private javax.swing.JMenuItem blastItem;
    private javax.swing.JMenuItem browseItem;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel southPanel;
    private javax.swing.JMenuItem contactItem;
    private javax.swing.JButton exampleButton;
    private javax.swing.JMenuItem exitItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JCheckBox fuzzyCheck;
    private javax.swing.JMenu helpMenu;
    /**
     * Package-private, unlike most of the widgets, so that other classes in this package can reach
     * it directly.
     */
    javax.swing.JTextField searchField;
    private javax.swing.JLabel searchLabel;
    private javax.swing.JSplitPane splitPane;
    /**
     * Read by MatchSelectionListener on each selection change and by saveInformation() to find the
     * chosen entry.
     */
    javax.swing.JList mrnaList;
    private javax.swing.JScrollPane mrnaScroll;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JPanel optionPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JMenuItem saveItem;
    private javax.swing.JButton submitButton;
    private javax.swing.JPanel searchPanel;
    private javax.swing.JMenu toolsMenu;
    private javax.swing.JComboBox fieldCombo;
    private javax.swing.JMenuItem updateItem;
    /**
     * Package-private so that other classes in this package can reach the information pane.
     */
    javax.swing.JEditorPane infoPane;
    private javax.swing.JScrollPane infoScroll;
    // End of variables declaration//GEN-END:variables
    DefaultListModel listModel = new DefaultListModel();
    /**
     * Between clicks this holds 1, 2 or 3 for the last example shown, or 0 before the first click
     * and after the fourth.
     */
    int exampleIndex = 0;
    /**
     * Path of the temporary report file keyed by the list entry, written by the report threads of
     * every window and read by their Save. It is static, so every frame shares it.
     */
    static HashMap<String, String> cache = new HashMap<String, String>();
}
