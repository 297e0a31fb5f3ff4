/*
 * Checks that ProteinInputVerifier accepts a text pane holding a FASTA sequence, and rejects a
 * blank pane and a text area.
 */
package app.sequence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;
import javax.swing.JTextPane;

import org.junit.Test;

public class ProteinInputVerifierTest {

    private static JTextPane pane(String text) {
        JTextPane pane = new JTextPane();
        pane.setText(text);
        return pane;
    }

    @Test
    public void verifyPassesAPastedSequenceOnly() {
        ProteinInputVerifier verifier = new ProteinInputVerifier();
        assertTrue(verifier.verify(pane(">NM_000021\nMTELPAPLSYFQ\nNAQMSEDN")));
        assertFalse(verifier.verify(pane("  \n ")));
        // The text area holds a valid sequence and still fails, so the kind of component decides
        // the result, not only its text.
        assertFalse(verifier.verify(new JTextArea("MTELPAPLSYFQ")));
    }
}
