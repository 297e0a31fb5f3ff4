/*
 * Shows a window that lists mRNA entries from ReportBuilder.listEntries, lets the user find one by
 * its accession, shows information for the selected entry and saves that entry's cached HTML
 * report to a chosen file. The listener objects added in initComponents receive the Swing events,
 * and the package-private methods below do the work. listModel is shared by the JList, the loading
 * step and the search loop. Selecting an entry starts a MrnaSelectionWorker thread. Saving reads
 * the report path from PhosSNPFrame.cache, so an entry can only be saved once its path has been
 * put in that cache.
 */
package gui.phossnp;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;

import gui.BrowserLauncher;
import gui.ExportUtils;
import gui.HtmlFileFilter;

public class BrowseFrame extends javax.swing.JFrame {
    
    /**
     * Backing model for mrnaList; entries are plain strings, and the search expects each to begin
     * with the accession followed by a space.
     */
    private DefaultListModel listModel = new DefaultListModel();
    /** Creates new form */
    public BrowseFrame() {
        // Set before pack so that pack sizes the frame to 960x700 instead of to the children's
        // preferred sizes.
        setPreferredSize(new Dimension(960, 700));
        initComponents();
        pack();
        // Must run after initComponents, because it selects through mrnaList and that selection
        // reaches the listener registered there.
        loadMrnaList();
    }
    
    private void loadMrnaList(){
        
        LinkedList<String> mRNAList = ReportBuilder.listEntries();
        for(String accession:mRNAList){
            listModel.addElement(accession);
        }
        
        // Selecting the first entry fires the selection listener, so information for that entry
        // loads as soon as the window opens; on an empty list JList ignores the out-of-range index
        // and nothing is selected.
        mrnaList.setSelectedIndex(0);
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        southPanel = new javax.swing.JPanel();
        searchPanel = new javax.swing.JPanel();
        searchLabel = new javax.swing.JLabel();
        searchField = new javax.swing.JTextField();
        goButton = new javax.swing.JButton();
        optionPanel = new javax.swing.JPanel();
        exampleButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        splitPane = new javax.swing.JSplitPane();
        mrnaScroll = new javax.swing.JScrollPane();
        mrnaList = new javax.swing.JList();
        infoScroll = new javax.swing.JScrollPane();
        infoPane = new javax.swing.JEditorPane();

        // Closing disposes only this window and leaves the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Browse");
        setIconImage(ExportUtils.icon);
        southPanel.setLayout(new javax.swing.BoxLayout(southPanel, javax.swing.BoxLayout.LINE_AXIS));

        searchPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Search", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        searchPanel.setPreferredSize(new java.awt.Dimension(400, 70));
        searchLabel.setText("Search Nuleotide for");
        searchPanel.add(searchLabel);

        searchField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Pressing Enter in the field and clicking Go are both wired to handlers, so either can
        // start a search.
        searchField.addActionListener(new SearchFieldHandler(this));
        searchPanel.add(searchField);

        goButton.setFont(new java.awt.Font("Arial", 1, 12));
        goButton.setText("Go");
        goButton.setMaximumSize(new java.awt.Dimension(147, 23));
        goButton.setPreferredSize(new java.awt.Dimension(90, 23));
        goButton.addActionListener(new GoButtonHandler(this));
        searchPanel.add(goButton);

        southPanel.add(searchPanel);

        optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Option", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        optionPanel.setPreferredSize(new java.awt.Dimension(200, 67));
        exampleButton.setFont(new java.awt.Font("Arial", 1, 12));
        exampleButton.setText("Example");
        exampleButton.setPreferredSize(new java.awt.Dimension(90, 23));
        exampleButton.addActionListener(new ExampleButtonListener(this));
        optionPanel.add(exampleButton);

        saveButton.setFont(new java.awt.Font("Arial", 1, 12));
        saveButton.setText("Save");
        saveButton.setMaximumSize(new java.awt.Dimension(161, 23));
        saveButton.setPreferredSize(new java.awt.Dimension(90, 23));
        saveButton.addActionListener(new SaveButtonHandler(this));
        optionPanel.add(saveButton);

        southPanel.add(optionPanel);

        getContentPane().add(southPanel, java.awt.BorderLayout.SOUTH);

        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mrnaScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "mRNA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        mrnaScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        mrnaScroll.setPreferredSize(new java.awt.Dimension(130, 144));
        mrnaList.setBackground(new java.awt.Color(255, 255, 204));

        // The model already holds no entries at this point; loadMrnaList fills it after the
        // components exist.
        mrnaList.setModel(listModel);
        mrnaList.addListSelectionListener(new MrnaListHandler(this));
        mrnaScroll.setViewportView(mrnaList);

        splitPane.setLeftComponent(mrnaScroll);

        infoScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Information", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        infoScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoScroll.setPreferredSize(new java.awt.Dimension(790, 55));
        infoPane.addHyperlinkListener(new LinkClickHandler(this));
        infoScroll.setViewportView(infoPane);

        splitPane.setRightComponent(infoScroll);

        getContentPane().add(splitPane, java.awt.BorderLayout.CENTER);

    }


    private javax.swing.JButton exampleButton;
    /**
     * Package-private, unlike most widgets here, so other classes in this package can reach it.
     */
    javax.swing.JTextField searchField;
    javax.swing.JEditorPane infoPane;
    private javax.swing.JScrollPane mrnaScroll;
    private javax.swing.JLabel searchLabel;
    javax.swing.JList mrnaList;
    private javax.swing.JButton goButton;
    private javax.swing.JScrollPane infoScroll;
    private javax.swing.JPanel searchPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel optionPanel;
    private javax.swing.JPanel southPanel;
    private javax.swing.JSplitPane splitPane;
    
    
    /**
     * Uppercases and trims the typed text, then selects the first entry whose text starts with
     * that accession plus a space. For example, "nm_000039 " becomes "NM_000039", which matches
     * "NM_000039 ..." but not "NM_0000391 ...". Empty input only matches an entry that begins with
     * a space; otherwise a warning dialog is shown.
     */
    final void searchMrna() {
        
        String accession = searchField.getText().toUpperCase().trim();
        int index = -1;
        for(int i=0;i<listModel.size();i++){
            String element = (String)listModel.getElementAt(i);
            if(element.startsWith(accession+" ")){
                index = i;
                break;
            }
        }
        
        //There is match
        if(index!=-1){
            //Select accession in list
           
            mrnaList.setSelectedIndex(index);
            // Gets the pixel position of the matched row; setting the scrollbar to its y moves
            // that row to the top of the visible area.
            Point p = mrnaList.indexToLocation(index);
            mrnaScroll.getVerticalScrollBar().setValue(p.y);
                     
        }else{
            //Show error message
            JOptionPane.showMessageDialog(this, "Information unavailable.", "Warning",
                                                JOptionPane.WARNING_MESSAGE);
        }
        
    }
    
    void searchFieldActionPerformed(ActionEvent evt) {
        searchMrna();
    }
    
    void goButtonActionPerformed(ActionEvent evt) {
        searchMrna();
    }
    
    void exampleButtonActionPerformed(ActionEvent evt) {
        // Only fills in the field; the user still has to press Enter or Go to search.
        searchField.setText("NM_000039");
    }
    
    //Exports the cached report of the selected mRNA as an HTML file
    void saveButtonActionPerformed(ActionEvent evt) {
        try {
            // Nothing is saved when no entry is selected or when the cache has no report path for
            // it yet.
            String selected = (String) mrnaList.getSelectedValue();
            if (selected == null) {
                return;
            }
            // The cache maps a list entry string to the path of its generated HTML report file.
            String fileName = PhosSNPFrame.cache.get(selected);
            if (fileName == null) {
                return;
            }
            
            JFileChooser chooser = new JFileChooser();
            // Offers the HTML filter alone, so the description check below always sees it.
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.addChoosableFileFilter(new HtmlFileFilter("HTML", "HTML (*.HTML)"));
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            
            String path = chooser.getSelectedFile().getPath();
            // Adds the extension when it is missing, compared without regard to case: "out"
            // becomes "out.html", while "report.HTML" is kept as is.
            if (chooser.getFileFilter().getDescription().startsWith("HTML") && !path.toLowerCase().endsWith(".html")) {
                path = path + ".html";
            }
            
            File file = new File(path);
            int answer = JOptionPane.YES_OPTION;
            // A new target is created empty and the answer stays YES. An existing one needs the
            // user's consent, and any answer other than YES ends the save with the file untouched.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                answer = JOptionPane.showConfirmDialog(this, "File already exists.Would you like to overwrite it?", "Warning",
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
            }
            if (answer != JOptionPane.YES_OPTION) {
                return;
            }
            
            // copyFile reports failure through its return value; IOException from createNewFile is
            // handled in the catch below.
            if (!ExportUtils.copyFile(fileName, path)) {
                JOptionPane.showMessageDialog(this, "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            JOptionPane.showMessageDialog(this, "Information export to  " + path + "  successfully !");
        } catch (IOException ex) {
            // Logs under PhosSNPFrame's logger name, then shows the same error dialog as a failed
            // copy.
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    void mrnaListValueChanged(ListSelectionEvent evt) {
        //Ignore extra messages.
        if (!evt.getValueIsAdjusting()) {
            String selected = (String) mrnaList.getSelectedValue();
            if (selected != null) {
                //Start the thread to load info
                new MrnaSelectionWorker(this, selected).start();
            }
        }
    }
    
    void infoPaneHyperlinkUpdate(HyperlinkEvent evt) {
        // Only clicks open the browser; the hover enter and exit events are ignored.
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            //Launch default browser
            BrowserLauncher.openLink(evt.getURL().toString());
        }
    }
}
