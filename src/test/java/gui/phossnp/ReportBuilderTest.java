/*
 * Checks ReportBuilder.search in fuzzy and exact mode for each field, and checks how buildReport
 * picks the data for an entry. The report must use the map line and the site blocks of exactly the
 * entry's code, grouped under type labels. Reports are built with a ProgressDialog that is never
 * shown, and read as HTML text.
 */
package gui.phossnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import gui.ProgressDialog;

public class ReportBuilderTest {

    /**
     * Reduces each entry to its code, the text before the first space, and joins the codes with
     * spaces so a whole result compares as one string.
     */
    private static String codes(LinkedList<?> entries) {
        StringBuilder codes = new StringBuilder();
        for (Object entry : entries) {
            codes.append(entry.toString().substring(0, entry.toString().indexOf(' '))).append(' ');
        }
        return codes.toString().trim();
    }

    private static String report(String entry) {
        return new ReportBuilder().buildReport(entry, new ProgressDialog()).toString();
    }

    @Test
    public void searchMatchesEachFieldFuzzyOrExact() {
        // Part of a code matches fuzzily but not exactly, and the whole code matches exactly.
        assertEquals("NM_000535 NM_000546", codes(ReportBuilder.search("NM_0005", "Nucleotide", true)));
        assertEquals("", codes(ReportBuilder.search("NM_0005", "Nucleotide", false)));
        assertEquals("NM_000535", codes(ReportBuilder.search("NM_000535", "Nucleotide", false)));

        assertEquals("NM_000021 NM_000039 NM_000059", codes(ReportBuilder.search("NP_0000", "Protein", true)));
        // A protein code finds the nucleotide entry it belongs to.
        assertEquals("NM_000238", codes(ReportBuilder.search("NP_000229", "Protein", false)));

        // fuzzy: every word, in either definition; exact: the whole query in one of them
        assertEquals("NM_000546 NM_001126112", codes(ReportBuilder.search("P53 TUMOR", "Definition", true)));
        assertEquals("", codes(ReportBuilder.search("P53 TUMOR", "Definition", false)));
        assertEquals("NM_000546 NM_001126112", codes(ReportBuilder.search("TUMOR PROTEIN P53", "Definition", false)));
        // Both words are found in the definitions of NM_000021 alone.
        assertEquals("NM_000021", codes(ReportBuilder.search("PSEN1 I-467", "Definition", true)));

        // Fuzzy Any Field finds both words in NM_000059, but exact finds no field that holds the
        // whole query.
        assertEquals("NM_000059", codes(ReportBuilder.search("NM BRCA2", "Any Field", true)));
        assertEquals("", codes(ReportBuilder.search("NM BRCA2", "Any Field", false)));
        // The single accession P49768 is shared by both presenilin 1 entries.
        assertEquals("NM_000021 NM_007318", codes(ReportBuilder.search("P49768", "Any Field", false)));

        LinkedList<?> entries = ReportBuilder.search("NM_000039", "Nucleotide", false);
        // An entry's text is its code, four spaces, then its definition.
        assertEquals("NM_000039    Homo sapiens apolipoprotein A1 (APOA1), mRNA", entries.getFirst());
    }

    @Test
    public void buildReportReadsTheLineOfExactlyThatCode() {
        // The code is taken from the entry's text before the spaces. NM_007318 must therefore
        // yield its own protein, NP_015557, and not that of NM_000021, which shares its gene.
        String report = report("NM_007318    Homo sapiens presenilin 1");
        assertTrue(report.contains(">NP_015557<"));
        assertTrue(report.contains(">PSEN1_HUMAN<"));
        assertFalse(report.contains("NP_000012"));
        // no UniProt data in the map line
        assertTrue(report("NM_001126112").contains("Unavailable"));
        // "NM_00002" only starts NM_000021, so no map line matches and buildReport fails with a
        // NullPointerException.
        try {
            report("NM_00002");
            // AssertionError is not caught by the NullPointerException handler, so reaching this
            // line fails the test.
            throw new AssertionError("a code that only starts a map code was found");
        } catch (NullPointerException expected) {
            // findMapLine found no line
        }
    }

    /** The labels of a report section, in order, without the cells around them. */
    private static String labels(String section) {
        // Keeps the bold text of each part that ends in "</strong></div>", which is how a block
        // label is written.
        StringBuilder labels = new StringBuilder();
        for (String part : section.split("<strong>")) {
            if (part.contains("</strong></div>")) {
                labels.append(part, 0, part.indexOf("</strong>")).append(' ');
            }
        }
        return labels.toString().trim();
    }

    @Test
    public void sitesAreGroupedUnderTheirTypeLabels() {
        String report = report("NM_000021");
        // The labels before "Prediction results" and the labels after it are checked as two
        // separate groups.
        int predicted = report.indexOf("Prediction results");
        assertEquals("TypeI (-) TypeII (+) TypeII (-) TypeIII (+) (-) TypeV", labels(report.substring(0, predicted)));
        assertEquals("TypeI (+) TypeI (-) TypeII (+) TypeII (-) TypeIII (+) TypeIV (+) (-)",
                labels(report.substring(predicted)));
        // only this entry's blocks: the TypeIV (-) block of NM_007318 is left out
        assertFalse(report.contains("rs100000006"));

        // The variant holds only its own three blocks, including the one with rs100000006.
        String variant = report("NM_007318");
        predicted = variant.indexOf("Prediction results");
        assertEquals("TypeI (-) TypeIII (-) TypeIV (-)", labels(variant.substring(0, predicted)));
        assertTrue(variant.contains("rs100000006"));

        String none = report("NM_000039");
        // NM_000039 has no blocks, so there are no labels from section "3. PhosSNP" onward.
        assertEquals("", labels(none.substring(none.indexOf("3. PhosSNP"))));
        // a code that starts a longer code gets none of the longer code's blocks
        String prefix = report("NM_001126");
        assertEquals("", labels(prefix.substring(prefix.indexOf("3. PhosSNP"))));
        // The longer code NM_001126112 still gets its own block.
        assertTrue(report("NM_001126112").contains("rs100000016"));
    }
}
