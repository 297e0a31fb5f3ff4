/*
 * Builds a dialog that lists acknowledgements in a three-column table (Name, From, Tool), read
 * from the classpath resource /gui/Acknowledgement.txt. The constructor does all the work in
 * order. It reads and trims every line, splits each line on '|' into one table row, then creates
 * the Swing components and packs them. main hands a launcher to the event queue, and that
 * launcher's window listener ends the JVM when the dialog is closed.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class AcknowledgementDialog extends JDialog {

    /**
     * Column titles. Their count must match the three tokens taken from each line below.
     */
    private String[] headers = {"Name", "From", "Tool"};
    private String[][] data;
    private JScrollPane scrollPane;
    private JTable table;

    /** Creates new form Acknowledgement
     * @param parent
     * @param modal
     */
    public AcknowledgementDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        // Lines are kept whole first, so the row count is known before the fixed-size data array
        // is allocated.
        LinkedList list = new LinkedList<String>();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(AcknowledgementDialog.class
                    .getResourceAsStream("/gui/Acknowledgement.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line.trim());
            }
            reader.close();
        } catch (IOException ex) {
            Logger.getLogger(AcknowledgementDialog.class.getName()).log(
                    Level.SEVERE, null, ex);
        }
        data = new String[list.size()][3];
        int rowNumber = 0;
        for (Iterator iterRow = list.iterator(); iterRow.hasNext();) {
            // Each trimmed line needs at least three non-empty '|'-separated tokens, or nextToken
            // throws NoSuchElementException; tokens after the third are ignored. Adjacent
            // separators count as one, so both 'A|B|C|D' and 'A||B|C' give the row A, B, C. An
            // empty line yields no tokens and also throws.
            StringTokenizer tokenizer = new StringTokenizer(
                    (String) iterRow.next(), "|");
            data[rowNumber][0] = tokenizer.nextToken();
            data[rowNumber][1] = tokenizer.nextToken();
            data[rowNumber][2] = tokenizer.nextToken();
            rowNumber++;
        }        //--------------------------------------------------
        // GUI
        //--------------------------------------------------
        scrollPane = new JScrollPane();
        table = new JTable();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(" Acknowledgement");

        scrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                "Acknowledgement",
                javax.swing.border.TitledBorder.CENTER,
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                new Font("Arial", Font.BOLD, 14),
                new Color(0, 0, 0)));

        table.setModel(new DefaultTableModel(data, headers));
        scrollPane.setViewportView(table);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        pack();

        // Preferred widths for the From and Tool columns; the Name column keeps the default width.
        table.getColumnModel().getColumn(1).setPreferredWidth(160);
        table.getColumnModel().getColumn(2).setPreferredWidth(40);
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new AcknowledgementDialogLauncher());
    }

}
