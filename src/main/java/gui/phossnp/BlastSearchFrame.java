/*
 * Provides a window where a single protein sequence in FASTA format is searched with the external
 * blastall program, and each hit is shown as one line in a list. Selecting a line starts a
 * ReportThread, which shows that hit's HTML report in the lower pane. The constructor only builds
 * the layout and registers listeners. The static handlers take the frame as an argument and read
 * or write its package-private components. Report file paths are shared through
 * PhosSNPFrame.cache, keyed by the full list line. ReportThread adds a path there after writing
 * the report, so the save handler can copy a hit only once its path is cached.
 */
package gui.phossnp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;

import gui.BrowserLauncher;
import gui.ExportUtils;
import gui.HtmlFileFilter;

public class BlastSearchFrame extends javax.swing.JFrame {

    /**
     * Holds the displayed hit lines, and the same strings are the keys of the report cache, so
     * changing their format also changes the cache keys.
     */
    DefaultListModel resultsModel = new DefaultListModel();
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel controlPanel;
    /**
     * The selected string is passed unchanged to blastall as its -e cutoff.
     */
    javax.swing.JComboBox eValueBox;
    private javax.swing.JLabel eValueLabel;
    private javax.swing.JButton exampleButton;
    private javax.swing.JScrollPane inputScroll;
    javax.swing.JTextPane inputPane;
    private javax.swing.JPanel eValuePanel;
    private javax.swing.JSplitPane splitPane;
    javax.swing.JList resultList;
    private javax.swing.JScrollPane resultScroll;
    private javax.swing.JPanel optionPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel inputPanel;
    private javax.swing.JButton submitButton;
    /**
     * Shows either the bundled welcome page or a report file, and ReportThread sets its page from
     * its own thread.
     */
    javax.swing.JEditorPane infoPane;
    private javax.swing.JScrollPane infoScroll;

    /** Creates new form BlastSearchFrame */
    public BlastSearchFrame() {
        setPreferredSize(new Dimension(960, 700));
        controlPanel = new javax.swing.JPanel();
        inputPanel = new javax.swing.JPanel();
        inputScroll = new javax.swing.JScrollPane();
        inputPane = new javax.swing.JTextPane();
        optionPanel = new javax.swing.JPanel();
        eValuePanel = new javax.swing.JPanel();
        eValueLabel = new javax.swing.JLabel();
        eValueBox = new javax.swing.JComboBox();
        exampleButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        splitPane = new javax.swing.JSplitPane();
        resultScroll = new javax.swing.JScrollPane();
        resultList = new javax.swing.JList();
        infoScroll = new javax.swing.JScrollPane();
        infoPane = new javax.swing.JEditorPane();

        // Closing disposes only this window rather than exiting the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Blast Search");
        setIconImage(ExportUtils.icon);

        // The control strip sits at the bottom of the window, with the input area and the option
        // column side by side along the line axis.
        controlPanel.setPreferredSize(new Dimension(480,160));
        controlPanel.setLayout(new javax.swing.BoxLayout(controlPanel, javax.swing.BoxLayout.LINE_AXIS));

        inputPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Enter a sequence in FASTA format", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        inputPanel.setMaximumSize(new Dimension(1500,200));
        inputPanel.setMinimumSize(new Dimension(319,70));
        inputPanel.setPreferredSize(new Dimension(400,200));
        inputPanel.setLayout(new javax.swing.BoxLayout(inputPanel, javax.swing.BoxLayout.LINE_AXIS));

        inputScroll.setViewportView(inputPane);

        inputPanel.add(inputScroll);

        controlPanel.add(inputPanel);

        optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Option", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        optionPanel.setMaximumSize(new Dimension(600,200));
        optionPanel.setMinimumSize(new Dimension(80,70));
        optionPanel.setPreferredSize(new Dimension(80,200));
        optionPanel.setLayout(new javax.swing.BoxLayout(optionPanel, javax.swing.BoxLayout.Y_AXIS));

        eValuePanel.setMaximumSize(new Dimension(300, 50));
        eValuePanel.setLayout(new javax.swing.BoxLayout(eValuePanel, javax.swing.BoxLayout.LINE_AXIS));

        eValueLabel.setFont(new java.awt.Font("Arial", 1, 12));
        eValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        eValueLabel.setText("E-Value < ");
        eValueLabel.setAlignmentX(0.5F);
        eValueLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        eValueLabel.setMaximumSize(new Dimension(150,15));
        eValuePanel.add(eValueLabel);

        eValueBox.setModel(new DefaultComboBoxModel(new String[] { "0.00001", "0.0001", "0.001", "0.01", "0.1", "1", "10", "100", "1000"}));
        // Counting from "0.00001" at index 0, index 3 makes "0.01" the default cutoff.
        eValueBox.setSelectedIndex(3);
        eValueBox.setMaximumSize(new Dimension(150,23));
        eValueBox.setMinimumSize(new Dimension(57,23));
        eValueBox.setPreferredSize(new Dimension(62,23));
        eValuePanel.add(eValueBox);

        optionPanel.add(eValuePanel);

        exampleButton.setFont(new java.awt.Font("Arial", 1, 12));
        exampleButton.setText("Example");
        exampleButton.setAlignmentX(0.5F);
        exampleButton.setMaximumSize(new Dimension(400,30));
        exampleButton.setMinimumSize(new Dimension(80,23));
        exampleButton.setPreferredSize(new Dimension(200,25));
        exampleButton.addActionListener(new BlastExampleButtonListener(this));
        optionPanel.add(exampleButton);

        clearButton.setFont(new java.awt.Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new Dimension(400, 30));
        clearButton.setMinimumSize(new Dimension(60,23));
        clearButton.setPreferredSize(new Dimension(200, 25));
        clearButton.addActionListener(new ClearButtonListener(this));
        optionPanel.add(clearButton);

        saveButton.setFont(new java.awt.Font("Arial", 1, 12));
        saveButton.setText("Save");
        saveButton.setAlignmentX(0.5F);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMaximumSize(new Dimension(400, 30));
        saveButton.setMinimumSize(new Dimension(60,23));
        saveButton.setPreferredSize(new Dimension(200, 25));
        saveButton.addActionListener(new BlastSaveButtonListener(this));
        optionPanel.add(saveButton);

        submitButton.setFont(new java.awt.Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        submitButton.setMaximumSize(new Dimension(400, 30));
        submitButton.setMinimumSize(new Dimension(60,23));
        submitButton.setPreferredSize(new Dimension(200, 25));
        submitButton.addActionListener(new SearchButtonListener(this));
        optionPanel.add(submitButton);

        controlPanel.add(optionPanel);

        getContentPane().add(controlPanel, java.awt.BorderLayout.SOUTH);

        // In a vertical split, setLeftComponent puts the hit list on top and setRightComponent
        // puts the information pane below it.
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        resultScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Matched mRNA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        resultScroll.setPreferredSize(new java.awt.Dimension(130, 144));

        resultList.setBackground(new java.awt.Color(255, 255, 204));
        resultList.setModel(resultsModel);
        resultList.addListSelectionListener(new MrnaSelectionHandler(this));
        resultScroll.setViewportView(resultList);

        splitPane.setLeftComponent(resultScroll);

        infoScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Information", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        infoScroll.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        infoScroll.setPreferredSize(new java.awt.Dimension(790, 55));

        infoPane.addHyperlinkListener(new HyperlinkHandler(this));
        infoScroll.setViewportView(infoPane);

        splitPane.setRightComponent(infoScroll);

        getContentPane().add(splitPane, java.awt.BorderLayout.CENTER);

        // Sizes the window from the preferred sizes set above, starting from the 960 by 700 frame
        // size.
        pack();
    }

    /**
     * Replaces the input with one built-in FASTA record, a header line followed by a protein
     * sequence, so a search can be tried without typing; the cutoff box is left as it is.
     */
    static void exampleButtonActionPerformed(BlastSearchFrame frame, ActionEvent e) {
        frame.inputPane.setText(">NM_000021\nMTELPAPLSYFQNAQMSEDNHLSNTVRSQNDNRERQEHNDRRSLGHPEPLSNGRPQGNSRQVVEQDEEEDEEL"
                + "TLKYGAKHVIMLFVPVTLCMVVVVATIKSVSFYTRKDGQLIYTPFTEDTETVGQRALHSILNAAIMISVIVVMTILLVVLY"
                + "KYRCYKVIHAWLIISSLLLLFFFSFIYLGEVFKTYNVAVDYITVALLIWNFGVVGMISIHWKGPLRLQQAYLIMISALMAL"
                + "VFIKYLPEWTAWLILAVISVYDLVAVLCPKGPLRMLVETAQERNETLFPALIYSSTMVWLVNMAEGDPEAQRRVSKNSKYN"
                + "AESTERESQDTVAENDDGGFSEEWEAQRDSHLGPHRSTPESRAAVQELSSSILAGEDPEERGVKLGLGDFIFYSVLVGKAS"
                + "ATASGDWNTTIACFVAILIGLCLTLLLLAIFKKALPALPISITFGLVFYFATDYLVQPFMDQLAFHQFYI");
    }

    /**
     * Empties the input, reloads the bundled welcome page and removes all hits. The page is loaded
     * before the list is cleared, so an IOException from setPage leaves the old hits in place, and
     * the error is only logged. Clearing the model also drops the selection, and
     * resultListValueChanged ignores a null selection.
     */
    static void clearButtonActionPerformed(BlastSearchFrame frame, ActionEvent e) {
        try {
            frame.inputPane.setText("");
            frame.infoPane.setEditable(false);
            frame.infoPane.setPage(PhosSNPFrame.class.getResource("/gui/phossnp/welcome.html"));
            frame.resultsModel.clear();
        } catch (IOException ex) {
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies the cached report file of the selected hit to an HTML file the user picks. It returns
     * silently when nothing is selected, when the hit has no cached report yet, or when the dialog
     * is cancelled.
     */
    static void saveButtonActionPerformed(BlastSearchFrame frame, ActionEvent e) {
        try {
            String key = (String) frame.resultList.getSelectedValue();
            if (key == null) {
                return;
            }
            // the report page of the selected match, written earlier by ReportThread
            String reportPath = PhosSNPFrame.cache.get(key);
            if (reportPath == null) {
                return;
            }

            JFileChooser chooser = new JFileChooser();
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.addChoosableFileFilter(new HtmlFileFilter("HTML", "HTML (*.HTML)"));
            if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
                return;
            }

            String path = chooser.getSelectedFile().getPath();
            // Adds the extension only when it is missing, compared case-insensitively: "hits"
            // becomes "hits.html", while "hits.HTML" is kept as it is.
            if (chooser.getFileFilter().getDescription().startsWith("HTML") && !path.toLowerCase().endsWith(".html")) {
                path = path + ".html";
            }

            File file = new File(path);
            int answer = JOptionPane.YES_OPTION;
            // A new path is first created empty. An existing path needs a Yes in the overwrite
            // dialog, and any other answer, including closing the dialog, ends without copying.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                answer = JOptionPane.showConfirmDialog(frame,
                        "File already exists.Would you like to overwrite it?", "Warning",
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
            }
            if (answer != JOptionPane.YES_OPTION) {
                return;
            }

            // copyFile reports failure through its return value, while an IOException from
            // creating the file reaches the catch below; both cases show the same error message.
            if (!ExportUtils.copyFile(reportPath, path)) {
                JOptionPane.showMessageDialog(frame,
                        "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            JOptionPane.showMessageDialog(frame, "Information export to  " + path + "  successfully !");
        } catch (IOException ex) {
            Logger.getLogger(PhosSNPFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(frame,
                    "Information save failed !", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Runs one blastp search of the entered text and fills the hit list. The trimmed text is
     * written to a temporary query file and passed to blastall, which writes tabular output into a
     * second temporary file. That file is parsed after the process ends. Any failure along the way
     * is logged, reported as a failed search, and leaves the current list unchanged.
     */
    static void submitButtonActionPerformed(BlastSearchFrame frame, ActionEvent e) {
        String sequence = frame.inputPane.getText().trim();
        if (sequence.length() == 0) {
            JOptionPane.showMessageDialog(frame,
                    "Please enter a sequence in FASTA format.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // BrowserLauncher splits the text into records, and more than one record is refused, so
        // blastall gets at most a single query.
        if (new BrowserLauncher(sequence).readRecords().size() > 1) {
            JOptionPane.showMessageDialog(frame,
                    "The sequence format is not correct. Only one sequence is allow a time.",
                    "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        LinkedList<String> results = new LinkedList<String>();
        Process blastProcess = null;
        try {
            // Both temporary files are deleted when the JVM exits, not when the search ends.
            File blastQueryFile = File.createTempFile("PhosSNP", ".fas");
            blastQueryFile.deleteOnExit();

            try (FileWriter fw = new FileWriter(blastQueryFile)) {
                fw.append(sequence);
                fw.flush();
            }

            File outputFile = File.createTempFile("PhosSNP", ".bl");
            outputFile.deleteOnExit();

            // tabular output (-m 8): query, subject, identity, ..., e-value, bit score
            blastProcess = Runtime.getRuntime().exec(new String[] {
                "./Blast/blastall",
                "-p", "blastp",
                "-d", "Blast/phossnp",
                "-i", blastQueryFile.getAbsolutePath(),
                "-e", String.valueOf(frame.eValueBox.getSelectedItem()),
                "-m", "8",
                "-o", outputFile.getAbsolutePath()});
            // The output is read only after blastall has exited, so the file is complete. A
            // non-zero exit, such as a missing blastall or a query it refuses, is a failed search.
            if (blastProcess.waitFor() != 0) {
                // waitFor can also throw InterruptedException, and both it and this exception
                // reach the catch below.
                throw new IOException("blastall exited with " + blastProcess.exitValue());
            }

            BufferedReader reader = new BufferedReader(new FileReader(outputFile));
            // Reads until the reader reports no more input. A line with fewer than twelve tokens
            // makes nextToken throw NoSuchElementException, which the catch turns into a failed
            // search.
            while(reader.ready()) {
                String line = reader.readLine();
                StringTokenizer st = new StringTokenizer(line, "\t");
                // Skips the query id. The seven tokens skipped after the identity are the
                // alignment length, mismatches, gap openings, and the query and subject start and
                // end positions.
                st.nextToken();
                String gi = st.nextToken();
                String identity = st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                String eValue = st.nextToken();
                String score = st.nextToken();
                // For columns q1, s7, 98.50, then seven skipped values, then 1e-50 and 200, the
                // list line is "s7    Identity=98.50%    E-Value=1e-50", a tab, and "
                // Score(bits)=200".
                String info = "Identity=" + identity + "%    E-Value=" + eValue + "\t    Score(bits)=" + score;
                results.add(gi + "    " + info);
            }
            reader.close();
        } catch (Exception ex) {
            // blastProcess is non-null only once exec has succeeded, and destroy stops blastall if
            // waitFor was interrupted while it was still running.
            if (blastProcess != null) {
                blastProcess.destroy();
            }
            Logger.getLogger(BlastSearchFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(frame,
                    "Blast search failed !", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The list is replaced only when there are hits; with none, the earlier hits and their
        // selection stay shown.
        if (results.size() > 0) {
            frame.resultsModel.clear();
            for (String result : results) {
                frame.resultsModel.addElement(result);
            }
            // Selecting the first hit fires a ListSelectionEvent to the registered
            // MrnaSelectionHandler.
            frame.resultList.setSelectedIndex(0);
        } else {
            JOptionPane.showMessageDialog(frame,
                    "No matching result.", "Information", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Hands the newly selected hit to a new ReportThread, so the report is built outside this
     * handler. Events sent while the selection is still changing are skipped, and a null
     * selection, as after clearing the list, starts nothing. Every final selection starts a
     * thread, even for a cached hit, which then only reloads the stored file.
     */
    static void resultListValueChanged(BlastSearchFrame frame, ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            String key = (String) frame.resultList.getSelectedValue();
            if (key != null) {
                new ReportThread(frame, key).start();
            }
        }
    }

    /**
     * Only ACTIVATED events pass the link's URL to BrowserLauncher.openLink; ENTERED and EXITED
     * events are ignored.
     */
    static void infoPaneHyperlinkUpdate(BlastSearchFrame frame, HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            BrowserLauncher.openLink(e.getURL().toString());
        }
    }
}
