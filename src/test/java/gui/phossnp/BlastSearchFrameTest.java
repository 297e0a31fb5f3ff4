/*
 * Drives BlastSearchFrame as a user would: it fills the input pane, clicks buttons found by their
 * listener class, answers dialogs and file choosers, and waits for the info pane to show a report
 * file. Each test starts with an empty PhosSNPFrame.cache and a new frame built on the event
 * thread, and ends with every window disposed. The cases are the example search with two hits,
 * saving, clearing, and the warnings for blank, multiple, unmatched and header-only input.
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
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.Gui;

/** Runs Blast/blastall from the project root, as the program does. */
public class BlastSearchFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BlastSearchFrame frame;

    @Before
    public void start() throws Exception {
        // The cache is static and shared across frames, so it is cleared to keep reports from an
        // earlier test from being reused.
        PhosSNPFrame.cache.clear();
        // invokeAndWait returns only once the frame exists on the event thread.
        EventQueue.invokeAndWait(() -> frame = new BlastSearchFrame());
    }

    @After
    public void closeFrames() throws Exception {
        Gui.closeAll();
    }

    /**
     * The text is set synchronously and the click is queued, so the search sees the new input; the
     * caller must then wait for its outcome.
     */
    private void submit(String input) throws Exception {
        EventQueue.invokeAndWait(() -> frame.inputPane.setText(input));
        click(frame, SearchButtonListener.class);
    }

    @Test
    public void exampleFindsBothVariantsAndShowsTheFirstReport() throws Exception {
        click(frame, BlastExampleButtonListener.class);
        // Lets the queued example click run before the input is read.
        Gui.settle();
        assertTrue(frame.inputPane.getText().startsWith(">NM_000021\nMTELPAPLSYFQ"));
        click(frame, SearchButtonListener.class);
        waitForReport(frame.infoPane, "NP_000012");
        assertEquals(2, frame.resultsModel.size());
        String first = frame.resultsModel.get(0).toString();
        // Each hit line shows the code, identity, E-value and bit score; the example query matches
        // its own entry at 100% identity.
        assertTrue(first, first.matches("NM_000021    Identity=100\\.0+%    E-Value=\\S+\t    Score\\(bits\\)=\\d+"));
        assertTrue(frame.resultsModel.get(1).toString().startsWith("NM_007318    Identity="));
        // Selecting the second hit loads that entry's report, whose protein is NP_015557.
        EventQueue.invokeLater(() -> frame.resultList.setSelectedIndex(1));
        waitForReport(frame.infoPane, "NP_015557");
    }

    @Test
    public void saveCopiesTheHitsReportAndClearStartsOver() throws Exception {
        // Input without a header line is still taken as one sequence.
        submit("MTELPAPLSYFQNAQMSEDNHLSNTVRSQNDNRERQEHNDRRSLGHPEPLSNGRPQGNSRQVVEQDEEEDEELTLKYGAKHVIMLFVPVTLCM");
        waitForReport(frame.infoPane, "NP_000012");
        click(frame, BlastSaveButtonListener.class);
        File saved = new File(folder.getRoot(), "hit.html");
        choose(saved);
        assertTrue(answer(JOptionPane.OK_OPTION).contains(saved.getPath()));
        // The cache maps a hit's list text to its report file, so the saved copy must match that
        // file's text exactly.
        String report = Files.readString(new File(PhosSNPFrame.cache.get((String) frame.resultsModel.get(0))).toPath());
        assertEquals(report, Files.readString(saved.toPath()));
        click(frame, BlastSaveButtonListener.class);
        // A file in a folder that does not exist cannot be written, so the save reports failure.
        choose(new File(folder.getRoot(), "gone/hit.html"));
        assertEquals("Information save failed !", answer(JOptionPane.OK_OPTION));

        click(frame, ClearButtonListener.class);
        // Clear reloads the welcome page and empties both the input and the hit list.
        waitFor("the welcome page", () -> frame.infoPane.getPage().toString().endsWith("welcome.html"));
        assertEquals("", frame.inputPane.getText());
        assertEquals(0, frame.resultsModel.size());
    }

    @Test
    public void submitWarnsOnEmptyOrTwoSequencesAndKeepsTheListWithoutHits() throws Exception {
        submit(" \n");
        assertEquals("Please enter a sequence in FASTA format.", answer(JOptionPane.OK_OPTION));
        // Two headers make two sequences, which the frame refuses.
        submit(">a\nMTELPAPLSYFQ\n>b\nMTELPAPLSYFQ");
        assertTrue(answer(JOptionPane.OK_OPTION).contains("Only one sequence"));
        submit(">NM_000021\nMTELPAPLSYFQNAQMSEDNHLSNTVRSQNDNRERQEHNDRRSLGHPEPLSNGRPQGNS");
        waitForReport(frame.infoPane, "NP_000012");
        // A sequence with no hits is a warning, while a blastall error is a failure.
        submit(">none\nWWCWWCWWCH");
        assertEquals("No matching result.", answer(JOptionPane.OK_OPTION));
        // blastall refuses a header with no sequence: the search failed, it did not come back empty
        submit(">header only");
        assertEquals("Blast search failed !", answer(JOptionPane.OK_OPTION));
        // The refused, empty and failed searches leave the two hits of the last good search in the
        // list.
        assertEquals(2, frame.resultsModel.size());
    }
}
