/*
 * Builds the acknowledgement, products and citation dialogs and reads their components through
 * Gui.find. Each is compared against its source: the table against its text resource, the tabs
 * against the preselected index, and the pane against its HTML page.
 */
package gui;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/** The Help dialogs, built as their menu items build them but not shown modally. */
public class DialogsTest {

    /**
     * Disposes every window the test built, so a later test's search never finds a dialog left
     * over from this one.
     */
    @After
    public void closeDialogs() throws Exception {
        Gui.closeAll();
    }

    @Test
    public void acknowledgementTableHasOneRowALineOfTheFile() throws Exception {
        // Each line of the resource is expected to become one table row, in the same order.
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                DialogsTest.class.getResourceAsStream("/gui/Acknowledgement.txt")));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        JTable table = Gui.find(new AcknowledgementDialog(new JFrame(), true), JTable.class);
        assertEquals(lines.size(), table.getRowCount());
        for (int row = 0; row < lines.size(); row++) {
            // split takes a regex, so the bar is escaped; fields after the third are not compared.
            String[] fields = lines.get(row).split("\\|");
            for (int column = 0; column < 3; column++) {
                assertEquals(fields[column], table.getValueAt(row, column));
            }
        }
    }

    @Test
    public void productsDialogOpensOnTheSixthOfSevenTabs() {
        // The last constructor argument picks the zero-based tab to open on: 5 is the sixth of
        // seven, titled PhosSNP.
        JTabbedPane tabs = Gui.find(new ProductsDialog(new JFrame(), true, 5), JTabbedPane.class);
        assertEquals(7, tabs.getTabCount());
        assertEquals(5, tabs.getSelectedIndex());
        assertEquals("PhosSNP", tabs.getTitleAt(5));
    }

    @Test
    public void citationDialogShowsTheCitationPage() throws Exception {
        JEditorPane editor = Gui.find(new CitationDialog(new JFrame(), true, "/gui/csspalm2/citation.html"),
                JEditorPane.class);
        assertEquals(CitationDialog.class.getResource("/gui/csspalm2/citation.html"), editor.getPage());
        // The page text can arrive after the page URL is set, so the text is polled until the
        // expected citation shows.
        Gui.waitFor("the citation text", () -> Gui.text(editor).contains("Alex Sample"));
    }
}
