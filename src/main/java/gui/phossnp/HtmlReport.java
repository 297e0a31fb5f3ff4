/*
 * Turns the details of one mRNA into a complete HTML page, which toString rebuilds on every call.
 * The constructor only stores the values. The page has a reference-sequence table, a UniProt table
 * (or the word Unavailable) and two site tables. Each Browser in the two lists writes its own
 * table rows, so this class supplies only the headers and the layout around them. A missing value
 * is marked by the literal text "null", not by a Java null.
 */
package gui.phossnp;

import gui.Browser;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Html report describing one mRNA and its phosphorylation sites.
 */
public final class HtmlReport 
{
    /** mRNA accession */
    private String mrnaAccession;
    /** mRNA definition */
    private String mrnaDefinition;
    /** protein accession */
    private String proteinAccession;
    /** protein definition */
    private String proteinDefinition;
    /** uniprot code */
    private String uniprotId;
    /** uniprot accession */
    private String uniprotAccession;
    /** list of experimentally verified sites */
    private LinkedList verifiedSites;
    /** List of computationally predicted sites */
    private LinkedList predictedSites;

    /**
     * Constructor.
     */
    public HtmlReport(String mrnaAccession, String mrnaDefinition,
            String proteinAccession, String proteinDefinition,
            String uniprotId, String uniprotAccession,
            LinkedList verifiedSites, LinkedList predictedSites){
        // Every string field must be non-null, because toString calls equals on the definitions
        // and accessions.
        this.mrnaAccession = mrnaAccession;
        this.mrnaDefinition = mrnaDefinition;
        this.proteinAccession = proteinAccession;
        this.proteinDefinition = proteinDefinition;
        this.uniprotId = uniprotId;
        this.uniprotAccession = uniprotAccession;
        // The lists are kept by reference, so entries the caller adds after construction still
        // show up in the page.
        this.verifiedSites = verifiedSites;
        this.predictedSites = predictedSites;
    }
    
    /**
     * Rendering changes state: a definition equal to "null" is overwritten with a single space, so
     * later calls see the space rather than "null".
     */
    @Override
    public final String toString() 
    {
        // Only STYLE1 is used in this method, giving white text on the black header cells.
        StringBuffer html = new StringBuffer("<html>\n" +
                "<head>\n" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>\n" +
                "<title></title>\n" +
                "<style type='text/css'>\n" +
                "<!--\n" +
                ".STYLE1 {color: #FFFFFF}\n" +
                ".STYLE2 {color: #00CC00}\n" +
                ".STYLE3 {color: #FF0000}\n" +
                "-->\n" +
                "</style>\n" +
                "</head>\n");
        // This outer 780-wide table wraps every section, and its cell is closed only at the very
        // end, so all section output must be appended before that point.
        html.append("\n<body>" +
                "\n<table width='780' border='0' align='center'>" +
                "\n<tr>" +
                "\n<td>\n");

        //
        // mRNA information
        //
        html.append("<strong>1. NCBI Reference Sequence:</strong><br>\n");
        html.append("<table width='900' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>\n");
        html.append("<tr>\n<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Type</span></th>\n");
        html.append("<th width='150' bgcolor='#000000' scope='col'><span class='STYLE1'>Locus</span></th>\n");
        html.append("<th width='650' bgcolor='#000000' scope='col'><span class='STYLE1'>Definition</span></th>\n</tr>\n");
        html.append("<tr>\n");
        html.append("<td><div align='center'>mRNA</div></td>\n");
        // The accession is used twice, as the end of the NCBI link and as the visible link text.
        html.append("<td><div align='center'><a href='http://www.ncbi.nlm.nih.gov/nuccore/" + 
                mrnaAccession + "'>" + mrnaAccession + "</a></div></td>\n");
        // A definition given as "null" becomes a blank cell instead of showing the word null.
        if (mrnaDefinition.equals("null")) {
            mrnaDefinition = " ";
        }
        html.append("<td><div align='left'>&nbsp;" + mrnaDefinition + "</div></td>\n</tr>\n");
        // The protein row is added only when a protein accession exists, so this table has one or
        // two data rows. For example, a protein accession of "null" leaves only the mRNA row.
        if (!proteinAccession.equals("null")) {
            html.append("<tr>\n<td><div align='center'>Protein</div></td>\n");
            html.append("<td><div align='center'><a href='http://www.ncbi.nlm.nih.gov/protein/" +
                    proteinAccession + "'>" + proteinAccession + "</a></div></td>\n");
            if (proteinDefinition.equals("null")) {
                proteinDefinition = " ";
            }
            html.append("<td><div align='left'>&nbsp;" + proteinDefinition + "</div></td>\n</tr>\n");
        }
        html.append("</table>\n<br>\n");

        //
        // Uniprot information
        //
        html.append("<strong>2. Uniprot information:</strong><br>\n");
        // Whether UniProt data is available depends only on the accession. The ID is printed as
        // given, even when it is "null".
        if (uniprotAccession.equals("null")) {
            html.append("Unavailable<br>\n<br>\n");
        } else {
            html.append("<table width='900' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>\n");
            html.append("<tr>\n<th width='450' bgcolor='#000000' scope='col'><span class='STYLE1'>ID</span></th>\n");
            html.append("<th width='450' bgcolor='#000000' scope='col'><span class='STYLE1'>AC</span></th>\n</tr>\n<tr>\n");
            html.append("<td><div align='center'><a href='http://www.uniprot.org/uniprot/" + 
                    uniprotId + "'>" + uniprotId + "</a></div></td>\n");
            html.append("<td><div align='center'><a href='http://www.uniprot.org/uniprot/" + 
                    uniprotAccession + "'>" + uniprotAccession + "</a></div></td>\n");
            html.append("</tr>\n</table>\n<br>\n");
        }

        //
        // PhosSNP information
        //
        html.append("<strong>3. PhosSNP information:</strong><br>\n");
        html.append("(1) Experimentally verified phosphorylation sites in human:<br>\n");
        html.append("<table width='900' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>\n");
        html.append("<tr>\n<th width='70' bgcolor='#000000' scope='col'><span class='STYLE1'>Position</span></th>\n");
        html.append("<th width='50' bgcolor='#000000' scope='col'><span class='STYLE1'>Code</span></th>\n");
        html.append("<th width='180' bgcolor='#000000' scope='col'><span class='STYLE1'>Peptide</span></th>\n");
        html.append("<th width='80' bgcolor='#000000' scope='col'><span class='STYLE1'>M.Sub</span></th>\n");
        html.append("<th width='80' bgcolor='#000000' scope='col'><span class='STYLE1'>M.Position</span></th>\n");
        html.append("<th width='180' bgcolor='#000000' scope='col'><span class='STYLE1'>M.Peptide</span></th>\n");
        html.append("<th width='260' bgcolor='#000000' scope='col'><span class='STYLE1'>Comments</span></th>\n</tr>\n");
        // Each list element must be a Browser, otherwise the cast throws ClassCastException.
        // Category label entries pass through the same call as site entries.
        Browser current;
        Iterator i = verifiedSites.iterator();
        while (i.hasNext()) {
            current = (Browser) i.next();
            // The rows produced must match the seven header cells written above.
            html.append(current.toHtml7Columns());
        }
        html.append("</table>\n");
        html.append("<br>\n(2) Prediction results by <a href='http://gps.biocuckoo.org'>GPS 2.0</a>:<br>\n");
        html.append("<table width='900' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>");
        html.append("<tr>\n<th width='70' bgcolor='#000000' scope='col'><span class='STYLE1'>Position</span></th>\n");
        html.append("<th width='50' bgcolor='#000000' scope='col'><span class='STYLE1'>Code</span></th>\n");
        html.append("<th width='300' bgcolor='#000000' scope='col'><span class='STYLE1'>Kinase</span></th>\n");
        html.append("<th width='280' bgcolor='#000000' scope='col'><span class='STYLE1'>Peptide</span></th>\n");
        html.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Score</span></th>\n");
        html.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Cutoff</span></th>\n</tr>\n");
        // The same iterator variable is reused for the predicted list, whose rows must fill six
        // columns.
        i = predictedSites.iterator();
        while (i.hasNext()) {
            current = (Browser) i.next();
            html.append(current.toHtml6Columns());
        }
        // This closes the cell, row and outer table opened before the first section, then the body
        // and the html element.
        html.append("</table>\n</td>\n</tr>\n</table>\n</body>\n</html>");
        return html.toString();
    }
}
