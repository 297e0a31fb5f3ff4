/*
 * Checks that Browser marks the SNP letter in the site window of a one-row block, in both the
 * seven- and six-column HTML forms. The header's Pos:20 is the SNP position and the row's first
 * field is the site position. Their gap decides which letter, if any, gets STYLE3, while the
 * centre letter H gets STYLE2.
 */
package gui;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

public class BrowserTest {

    private static final String HEADER = ">NM_1|rs42|Pos:20|A20S|Missense";
    private static final String WINDOW = "ABCDEFGHIJKLMNO";

    /** The site window cell of a one-row block, seven and six columns. */
    private static String[] cells(int position) {
        LinkedList<String> seven = new LinkedList<String>(Arrays.asList(
                position + "\tH\t" + WINDOW + "\tP1\t" + position + "\t" + WINDOW + "\tnote"));
        LinkedList<String> six = new LinkedList<String>(Arrays.asList(
                position + "\tH\tCK2\t" + WINDOW + "\t1.0\t0.5"));
        return new String[] {new Browser(HEADER, seven).toHtml7Columns(), new Browser(HEADER, six).toHtml6Columns()};
    }

    @Test
    public void theSnpLetterIsMarkedInTheSiteWindow() {
        // At site 20 the SNP is the site itself, so STYLE3 alone marks the centre H.
        for (String html : cells(20)) {
            assertTrue(html.contains("ABCDEFG<span class='STYLE3'>H</span>IJKLMNO"));
            assertTrue(html.contains("rs=42'>rs42</a> | Pos:20 | A20S | Missense"));
        }
        // Site 22 minus SNP 20 is two, so the SNP falls two left of the centre index 7: index 5,
        // F.
        for (String html : cells(22)) {
            assertTrue(html.contains("ABCDE<span class='STYLE3'>F</span>G<span class='STYLE2'>H</span>IJKLMNO"));
        }
        // Site 13 puts SNP 20 seven right of the centre: index 14, the last letter O.
        for (String html : cells(13)) {
            assertTrue(html.contains("ABCDEFG<span class='STYLE2'>H</span>IJKLMN<span class='STYLE3'>O</span>"));
        }
        // Site 28 puts the SNP eight left of the centre, at index -1, outside the window, so only
        // the site is marked.
        for (String html : cells(28)) {
            assertTrue(html.contains("ABCDEFG<span class='STYLE2'>H</span>IJKLMNO"));
            assertTrue(!html.contains("STYLE3"));
        }
    }
}
