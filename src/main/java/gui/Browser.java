/*
 * Turns SNP records into HTML table rows, and opens URLs in the system browser on Mac OS. A
 * Browser holds one header line and a list of tab-separated row strings. toHtml7Columns and
 * toHtml6Columns each render these either as a single centred title row, or as a grey header row
 * that links the SNP id, followed by one row per record. In a site string, the character at index
 * 7 is wrapped in a STYLE2 span, and the character matching the header's locus, when it lies
 * within seven positions, in a STYLE3 span. openInBrowser and encodeUrl are static and need no
 * instance.
 */
package gui;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class Browser {
    /**
     * Either a plain title starting with 'Type' or '(', or a '|'-separated line whose second and
     * third tokens give the SNP id and the locus.
     */
    private String header;
    /**
     * Raw lines of tab-separated cells, one per table row; null only together with a title header.
     */
    private LinkedList rows;

    /**
     * Leaves header null, so calling either toHtml method on such an instance fails at
     * header.startsWith.
     */
    public Browser() {
    }

    // Opens the URL only on Mac OS, through MRJFileUtils
    static void openInBrowser(java.lang.String urlText) {
        String osName = System.getProperty("os.name");
        boolean isMacOs = (osName != null) && osName.startsWith("Mac");
        if (isMacOs) {
            String url = urlText;
            try {
                // The class is looked up by reflection, so it only has to exist at run time on Mac
                // OS. Any failure, such as a missing class or an invoke error, is printed and the
                // call returns normally.
                Class fileManager = Class.forName("com.apple.mrj.MRJFileUtils");
                Method openURL = fileManager.getDeclaredMethod("openURL",
                        new Class[]{String.class});
                // openURL is static, so invoke ignores the Class object passed as the receiver.
                openURL.invoke(fileManager, encodeUrl(url));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private static String encodeUrl(String aUrl) {
        String query = "";
        String protocol = "";
        String authority = "";
        try {
            URL url = new URL(aUrl);
            protocol = url.getProtocol();
            authority = url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort());
            query = url.getFile();
        } catch (MalformedURLException e) {
            // A string that is not a URL is encoded whole and returned with no protocol prefix, so
            // 'a b' becomes 'a%20b'.
            query = aUrl;
        }
        String result = "";
        for (int index = 0; index < query.length(); index++) {
            if (query.charAt(index) == ' ') {
                result = result + "%20";
            } else if (query.charAt(index) == '.') {
                result = result + "%2E";
            } else {
                result = result + query.substring(index, index + 1);
            }
        }
        if (!protocol.equals("")) {
            result = protocol + "://" + authority + result;
        } else {
            result = authority + result;
        }
        return result;
    }

    /**
     * Construct a browser to show the corresponding dbSNP data
     * @param head The header line of the dbSNP data
     * @param records The tab-separated records under the header
     */
    public Browser(String head, LinkedList records) {
        this.header = head;
        this.rows = records;
    }

    /**
     * Get the HTML table rows for the data, seven columns
     * @return HTML code for the data
     */
    public String toHtml7Columns() {
        StringBuffer buffer = new StringBuffer();
        // Title case: a header starting with 'Type' or '(' and with no rows becomes one white,
        // bold, centred row that spans all seven columns.
        if ((header.startsWith("Type")
                || header.startsWith("("))
                && (this.rows == null)) {
            buffer.append("<tr>\n"
                    + "<td colspan='7' bgcolor='#FFFFFF'><div align='center'><strong>"
                    + this.header
                    + "</strong></div></td>\n"
                    + "</tr>\n");
        } else {
            // Otherwise the header is split on '|'. The first token is skipped, and the second
            // loses its first two characters to give the SNP id. The third must hold an integer
            // after its first four characters, so a token of the form 'abcd152' gives locus 152.
            // The fourth and fifth tokens are shown as they are, and a header with fewer than five
            // tokens throws NoSuchElementException.
            StringTokenizer headerTokenizer = new StringTokenizer(this.header, "|");
            headerTokenizer.nextToken();
            String snpId = headerTokenizer.nextToken().substring(2);
            String locusText = headerTokenizer.nextToken();
            int locus = Integer.parseInt(locusText.substring(4));
            buffer.append("<tr>\n"
                    + "<td colspan='7' bgcolor='#E1E1E1'><div align='left'>"
                    + ">"
                    + "<a href='http://www.ncbi.nlm.nih.gov/SNP/snp_ref.cgi?type=rs&rs=" + snpId + "'>rs" + snpId + "</a>"
                    + " | "
                    + locusText
                    + " | "
                    + headerTokenizer.nextToken()
                    + " | "
                    + headerTokenizer.nextToken()
                    + "</div></td>\n"
                    + "</tr>\n");
            // rows must be non-null here. Each row's first tab-separated token must be an integer
            // position. It is shown in the first cell and compared with locus to place the
            // highlight.
            for (Iterator iterRow = this.rows.iterator(); iterRow.hasNext();) {
                StringTokenizer rowTokenizer = new StringTokenizer((String) iterRow.next(), "\t");
                buffer.append("<tr>\n");
                String positionNumberText = rowTokenizer.nextToken();
                int positionNumber = Integer.parseInt(positionNumberText);
                buffer.append("<td><div align='center'>" + positionNumberText + "</div></td>\n");
                // nColumn numbers the remaining tokens from 1. Cell 2 (the site string), cell 3
                // (the linked accession) and cell 5 (the index-7 mark) get special output, and
                // every other token is shown plain. The loop ends when the tokens run out, so a
                // row can have more or fewer than seven cells.
                for (int nColumn = 1; rowTokenizer.hasMoreTokens(); nColumn++) {
                    if (nColumn == 3) {
                        String accessionNumber = rowTokenizer.nextToken();
                        buffer.append("<td><div align='center'>"
                                + "<a href='http://www.expasy.org/uniprot/" + accessionNumber + "'>" + accessionNumber + "</a>"
                                + "</div></td>\n");
                    } else if (nColumn == 2) {
                        String cleavageSite = rowTokenizer.nextToken();
                        // d = positionNumber - locus chooses the highlight; when d is 0, index 7
                        // alone is STYLE3. Index 7 is read in every case, so a site string needs
                        // at least eight characters.
                        if (positionNumber - locus == 0) {
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        } else if ((positionNumber - locus) > 0
                                && (positionNumber - locus) <= 7) {
                            // When 0 < d <= 7, index 7 - d is STYLE3 and index 7 stays STYLE2.
                            // Example with d = 2: chars 0-4 are plain, char 5 is STYLE3, char 6 is
                            // plain, char 7 is STYLE2, and chars from 8 are plain.
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7 - (positionNumber - locus))
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7 - (positionNumber - locus)) + "</span>"
                                    + cleavageSite.substring(8 - (positionNumber - locus), 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        } else if ((positionNumber - locus) < 0
                                && (positionNumber - locus) >= -7) {
                            // When -7 <= d < 0, index 7 is STYLE2 and index 7 - d, to its right,
                            // is STYLE3. Example with d = -3: chars 0-6 are plain, char 7 is
                            // STYLE2, chars 8-9 are plain, char 10 is STYLE3, and chars from 11
                            // are plain. The string then needs at least eleven characters.
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8, 7 - (positionNumber - locus))
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7 - (positionNumber - locus)) + "</span>"
                                    + cleavageSite.substring(8 - (positionNumber - locus))
                                    + "</div></td>\n");
                        } else {
                            // When d is more than 7 away from the locus, only index 7 is marked.
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        }
                    } else if (nColumn == 5) {
                        // Column 5 gets only the index-7 STYLE2 mark, so it also needs at least
                        // eight characters.
                        String informantText = rowTokenizer.nextToken();
                        buffer.append("<td><div align='center'>"
                                + informantText.substring(0, 7)
                                + "<span class='STYLE2'>" + informantText.charAt(7) + "</span>"
                                + informantText.substring(8)
                                + "</div></td>\n");
                    } else {
                        buffer.append("<td><div align='center'>"
                                + rowTokenizer.nextToken()
                                + "</div></td>\n");
                    }
                }
                buffer.append("</tr>\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Get the HTML table rows for the data, six columns
     * @return HTML code for the data
     */
    public String toHtml6Columns() {
        // Same parsing and highlighting as toHtml7Columns, but with colspan 6. The site string is
        // cell 3, there is no accession link, and no other cell is styled.
        StringBuffer buffer = new StringBuffer();
        if ((header.startsWith("Type")
                || header.startsWith("("))
                && (this.rows == null)) {
            buffer.append("<tr>\n"
                    + "<td colspan='6' bgcolor='#FFFFFF'><div align='center'><strong>"
                    + this.header
                    + "</strong></div></td>\n"
                    + "</tr>\n");
        } else {
            StringTokenizer headerTokenizer = new StringTokenizer(this.header, "|");
            headerTokenizer.nextToken();
            String snpId = headerTokenizer.nextToken().substring(2);
            String locusText = headerTokenizer.nextToken();
            int locus = Integer.parseInt(locusText.substring(4));
            buffer.append("<tr>\n"
                    + "<td colspan='6' bgcolor='#E1E1E1'><div align='left'>"
                    + ">"
                    + "<a href='http://www.ncbi.nlm.nih.gov/SNP/snp_ref.cgi?type=rs&rs=" + snpId + "'>rs" + snpId + "</a>"
                    + " | "
                    + locusText
                    + " | "
                    + headerTokenizer.nextToken()
                    + " | "
                    + headerTokenizer.nextToken()
                    + "</div></td>\n"
                    + "</tr>\n");
            for (Iterator iterRow = this.rows.iterator(); iterRow.hasNext();) {
                StringTokenizer rowTokenizer = new StringTokenizer((String) iterRow.next(), "\t");
                buffer.append("<tr>\n");
                String positionNumberText = rowTokenizer.nextToken();
                int positionNumber = Integer.parseInt(positionNumberText);
                buffer.append("<td><div align='center'>" + positionNumberText + "</div></td>\n");
                for (int nColumn = 1; rowTokenizer.hasMoreTokens(); nColumn++) {
                    // The highlight follows the seven-column rules: with d = positionNumber -
                    // locus, index 7 - d is STYLE3 when d is within 7 of 0, and index 7 is STYLE2
                    // unless d is 0.
                    if (nColumn == 3) {
                        String cleavageSite = rowTokenizer.nextToken();
                        if (positionNumber - locus == 0) {
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        } else if ((positionNumber - locus) > 0
                                && (positionNumber - locus) <= 7) {
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7 - (positionNumber - locus))
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7 - (positionNumber - locus)) + "</span>"
                                    + cleavageSite.substring(8 - (positionNumber - locus), 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        } else if ((positionNumber - locus) < 0
                                && (positionNumber - locus) >= -7) {
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8, 7 - (positionNumber - locus))
                                    + "<span class='STYLE3'>" + cleavageSite.charAt(7 - (positionNumber - locus)) + "</span>"
                                    + cleavageSite.substring(8 - (positionNumber - locus))
                                    + "</div></td>\n");
                        } else {
                            buffer.append("<td><div align='center'>"
                                    + cleavageSite.substring(0, 7)
                                    + "<span class='STYLE2'>" + cleavageSite.charAt(7) + "</span>"
                                    + cleavageSite.substring(8)
                                    + "</div></td>\n");
                        }
                    } else {
                        buffer.append("<td><div align='center'>"
                                + rowTokenizer.nextToken()
                                + "</div></td>\n");
                    }
                }
                buffer.append("</tr>\n");
            }
        }
        return buffer.toString();
    }
}
