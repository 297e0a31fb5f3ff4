/*
 * Checks that BrowserLauncher.readRecords splits pasted text into FASTA records and joins each
 * record's sequence lines.
 */
package gui;

import static org.junit.Assert.assertEquals;

import java.util.LinkedList;

import org.junit.Test;

public class BrowserLauncherTest {

    @Test
    public void readRecordsJoinsTheLinesOfEachRecord() {
        // Text before any header becomes "Unnamed Sequence", and blank lines and edge spaces are
        // dropped. The header ">empty" has no sequence and yields no record, so three remain.
        LinkedList<?> records = new BrowserLauncher(" MTEL\n\nPAPL \n>first\nAC\nGT\n>empty\n>second\nKK\n").readRecords();
        assertEquals(3, records.size());
        assertEquals(">Unnamed Sequence\nMTELPAPL", records.get(0).toString());
        assertEquals(">first\nACGT", records.get(1).toString());
        assertEquals(">second\nKK", records.get(2).toString());
    }
}
