/*
 * Shows a fixed block of contact details in a read-only text area, inside a scroll pane with a
 * centred titled border. The constructor builds and packs the components before it fills in the
 * text. main schedules ContactDialogLauncher on the event queue, and that launcher's window
 * listener ends the JVM when the dialog closes.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class ContactDialog extends JDialog {

    private JScrollPane scrollPane;
    private JTextArea textArea;

    /** Creates new form Contact
     * @param parent
     * @param modal
     */
    public ContactDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        // Set before pack, so pack sizes the dialog to 400 by 300 whatever the text area's rows
        // and columns are.
        setPreferredSize(new Dimension(400, 300));

        //--------------------------------------------------
        // GUI
        //--------------------------------------------------
        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Contact");

        scrollPane.setBorder(BorderFactory.createTitledBorder(null, "Contact Us",
                TitledBorder.CENTER,
                TitledBorder.DEFAULT_JUSTIFICATION,
                new Font("Arial", Font.BOLD, 14),
                new Color(0, 0, 0)));

        textArea.setColumns(20);
        textArea.setEditable(false);
        textArea.setFont(new Font("Arial", Font.PLAIN, 14));
        textArea.setRows(5);

        scrollPane.setViewportView(textArea);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        pack();

        // Filled in after pack, when the dialog size is already fixed, so longer text is reached
        // by scrolling rather than by resizing the window.
        this.textArea.setText("\n\n" +
                "        Author: Dr. Alex Sample & Dr. Robin Example\n\n" +
                "        EMail: alex@lab.example ; robin@lab.example\n\n" +
                "        Address:\n" +
                "        The Sample Workgroup,\n" +
                "        Main Building, No.100,\n" +
                "        School of Examples,\n" +
                "        Example University\n" +
                "        Sampletown, 000000, Example Province, Exampleland");
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new ContactDialogLauncher());
    }

}
