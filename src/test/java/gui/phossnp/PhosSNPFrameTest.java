/*
 * Drives the main PhosSNP frame through keyword search, the match list, the example and clear
 * buttons, and saving, and also drives the separate BrowseFrame. Each test clears the shared
 * report cache and builds the frame on the event thread. It then works through queued events,
 * answers dialogs and waits for the info pane to show a report file holding a known protein code.
 * One test plants its own file under a list entry's key to show that a built report is read back
 * rather than built again.
 */
package gui.phossnp;

import static gui.Gui.answer;
import static gui.Gui.choose;
import static gui.Gui.click;
import static gui.Gui.waitFor;
import static gui.Gui.waitForReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.Gui;

public class PhosSNPFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhosSNPFrame frame;

    /**
     * Builds the main frame without showing it: a shown frame's layout races with the loading of
     * its page in Swing.
     */
    @Before
    public void start() throws Exception {
        // The static cache would otherwise carry report files from one test into the next.
        PhosSNPFrame.cache.clear();
        EventQueue.invokeAndWait(() -> frame = new PhosSNPFrame());
    }

    @After
    public void closeFrames() throws Exception {
        Gui.closeAll();
    }

    /** Types the query and presses Enter in the search field. */
    private void search(String query) {
        // The events are queued, not waited on, so the test thread stays free to answer any
        // warning dialog the search opens.
        EventQueue.invokeLater(() -> {
            frame.searchField.setText(query);
            frame.searchField.postActionEvent();
        });
    }

    @Test
    public void mainFrameShowsWelcomePage() throws Exception {
        // FrameLauncher shows a frame of its own, and the loop swaps the unshown frame from start
        // for the showing one.
        EventQueue.invokeAndWait(new FrameLauncher());
        for (Frame f : Frame.getFrames()) {
            if (f instanceof PhosSNPFrame && f.isShowing()) {
                frame = (PhosSNPFrame) f;
            }
        }
        assertTrue(frame.infoPane.getPage().toString().endsWith("/gui/phossnp/welcome.html"));
        // The menu bar has three menus, the third titled Help.
        assertEquals(3, frame.getJMenuBar().getMenuCount());
        assertEquals("Help", frame.getJMenuBar().getMenu(2).getText());
        waitFor("the welcome text", () -> Gui.text(frame.infoPane).contains("Welcome to PhosSNP"));
    }

    @Test
    public void searchListsTheMatchesAndShowsTheFirstReport() throws Exception {
        search("presenilin");
        waitForReport(frame.infoPane, "NP_000012");
        // "presenilin" matches two entries; the first is selected, and its report is shown and
        // cached under its list text.
        assertEquals(2, frame.listModel.size());
        assertEquals(0, frame.mrnaList.getSelectedIndex());
        assertTrue(frame.listModel.get(1).toString().startsWith("NM_007318    "));
        assertTrue(PhosSNPFrame.cache.containsKey(frame.listModel.get(0)));
    }

    @Test
    public void searchWarnsAndKeepsTheListWhenNothingMatches() throws Exception {
        // A blank query is refused with a warning.
        search("  ");
        assertEquals("Please input the keywords.", answer(JOptionPane.OK_OPTION));
        search("presenilin");
        waitForReport(frame.infoPane, "NP_000012");
        search("no such gene");
        assertEquals("Information unavailable.", answer(JOptionPane.OK_OPTION));
        // A query with no match leaves the two earlier matches in the list.
        assertEquals(2, frame.listModel.size());
    }

    @Test
    public void selectingAnotherMatchLoadsItsReportAndABuiltReportComesFromTheCache() throws Exception {
        search("presenilin");
        waitForReport(frame.infoPane, "NP_000012");
        EventQueue.invokeLater(() -> frame.mrnaList.setSelectedIndex(1));
        waitForReport(frame.infoPane, "NP_015557");
        // a report already built is not built again: its cached file is shown as it is
        File cached = folder.newFile("cached.html");
        Files.writeString(cached.toPath(), "<html><body>cached copy</body></html>");
        PhosSNPFrame.cache.put((String) frame.listModel.get(0), cached.getAbsolutePath());
        EventQueue.invokeLater(() -> frame.mrnaList.setSelectedIndex(0));
        waitForReport(frame.infoPane, "cached copy");
    }

    @Test
    public void exampleCyclesThroughTheExamplesAndClearRestoresTheStart() throws Exception {
        // Five clicks give four distinct queries and then the first again, so the example button
        // cycles and wraps around.
        String[] examples = {"NM_000535", "NP_000229", "p53", "NM BRCA2", "NM_000535"};
        for (String example : examples) {
            click(frame, ExampleActionHandler.class);
            Gui.settle();
            assertEquals(example, frame.searchField.getText());
        }
        // Searching the last example, NM_000535, shows the report for NP_000526.
        click(frame, SearchButtonHandler.class);
        waitForReport(frame.infoPane, "NP_000526");
        click(frame, ClearActionListener.class);
        waitFor("the welcome page", () -> frame.infoPane.getPage().toString().endsWith("welcome.html"));
        assertEquals("", frame.searchField.getText());
        assertEquals(0, frame.listModel.size());
    }

    @Test
    public void saveCopiesTheReportAndAsksBeforeOverwriting() throws Exception {
        search("BRCA2");
        waitForReport(frame.infoPane, "NP_000050");
        click(frame, SaveActionListener.class);
        // The chosen name has no extension, yet the file appears as report.html, so ".html" is
        // added on save.
        choose(new File(folder.getRoot(), "report"));
        File saved = new File(folder.getRoot(), "report.html");
        assertTrue(answer(JOptionPane.OK_OPTION).contains(saved.getPath()));
        String report = Files.readString(new File(PhosSNPFrame.cache.get((String) frame.listModel.get(0))).toPath());
        assertEquals(report, Files.readString(saved.toPath()));

        // The saved file is overwritten with known text, and saving onto it again must ask first.
        // Answering No leaves "old" in place.
        Files.writeString(saved.toPath(), "old");
        click(frame, SaveMenuListener.class);
        choose(saved);
        assertTrue(answer(JOptionPane.NO_OPTION).startsWith("File already exists."));
        assertEquals("old", Files.readString(saved.toPath()));

        // a folder that is not there: the file cannot be made
        click(frame, SaveActionListener.class);
        choose(new File(folder.getRoot(), "gone/report.html"));
        assertEquals("Information save failed !", answer(JOptionPane.OK_OPTION));
    }

    @Test
    public void browseListsEveryEntryAndGoesToTheTypedAccession() throws Exception {
        BrowseFrame[] browse = new BrowseFrame[1];
        EventQueue.invokeAndWait(() -> browse[0] = new BrowseFrame());
        BrowseFrame window = browse[0];
        // The list holds one row per ReportBuilder.listEntries entry, and the first entry's report
        // shows when the frame opens.
        assertEquals(ReportBuilder.listEntries().size(), window.mrnaList.getModel().getSize());
        waitForReport(window.infoPane, "NP_000012");

        // The code is typed in lower case with a leading space and still finds NM_000546 on Go.
        EventQueue.invokeLater(() -> window.searchField.setText(" nm_000546"));
        click(window, GoButtonHandler.class);
        waitForReport(window.infoPane, "NP_000537");
        assertTrue(window.mrnaList.getSelectedValue().toString().startsWith("NM_000546 "));
        click(window, SaveButtonHandler.class);
        choose(new File(folder.getRoot(), "gone/p53.html"));
        assertEquals("Information save failed !", answer(JOptionPane.OK_OPTION));

        click(window, ExampleButtonListener.class);
        Gui.settle();
        assertEquals("NM_000039", window.searchField.getText());
        // "NM_0000" starts several codes but is none of them, so pressing Enter in the field finds
        // nothing.
        EventQueue.invokeLater(() -> {
            window.searchField.setText("NM_0000");
            window.searchField.postActionEvent();
        });
        assertEquals("Information unavailable.", answer(JOptionPane.OK_OPTION));
    }
}
