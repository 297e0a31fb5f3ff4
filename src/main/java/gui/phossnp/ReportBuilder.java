package gui.phossnp;

import gui.Browser;
import gui.ProgressDialog;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This part of the code helps creating reports for a given mRNA. Reports are created
 * from the PhosSNP data bundled locally as resources.
 * 
 */
public class ReportBuilder {

    /**
     * Used in the initialization of the GUI to obtain and display
     * a list with all the sequences involved in the local database
     * containing the information from PhosSNP.
     * @return the entries as "accession    definition" strings
     */
    public static LinkedList listEntries()
    {
        // Each map line is tab-separated: mRNA code, protein code, definition and more. Only
        // IOException is caught, so a line with fewer than three fields ends the call with
        // NoSuchElementException.
        LinkedList sequences = new LinkedList();
        try {
            BufferedReader buffer = new BufferedReader(new InputStreamReader(ReportBuilder.class.getResourceAsStream(
                    "/gui/phossnp/PhosSNP.map")));
            String entry;
            StringTokenizer tokenizer;
            String key;
            String definition;
            while(buffer.ready()){
                entry = buffer.readLine();
                // mRNA  protein definition
                tokenizer = new StringTokenizer(entry, "\t");
                key = tokenizer.nextToken();
                tokenizer.nextToken();
                definition = tokenizer.nextToken();
                // The four-space separator matters: buildReport later takes the text before the
                // first space as the mRNA code.
                sequences.add(key + "    " + definition);
            }
            buffer.close();
        } catch (IOException ex) {
            Logger.getLogger(ReportBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return sequences;
    }
    
    /**
     * Searches a given pattern in the local database containing
     * PhosSNP sequences. The given field ("Nucleotide", "Protein", "Definition"
     * or "Any Field") in the map file is explored, searching for the
     * entered pattern. If <code>fuzzySearch</code> is true, a partial
     * match is enough ("Definition" and "Any Field": every space separated
     * word of the query must be found). Otherwise the field must equal the
     * query ("Definition" and "Any Field": contain the whole query).
     * The text fields are compared in upper case.
     *
     * @param query pattern to search
     * @param field field to search
     * @param fuzzySearch true for partial or word by word matching
     * @return the matching entries as "accession    definition" strings
     */
    public static LinkedList search(String query, String field,
            boolean fuzzySearch){
        LinkedList results = new LinkedList();
        try {
            BufferedReader buffer = new BufferedReader(new InputStreamReader(ReportBuilder.class.getResourceAsStream(
                    "/gui/phossnp/PhosSNP.map")));
            String line;
            StringTokenizer tokenizer;
            String key;
            String protein;
            String definition;
            StringTokenizer tokenizer2;
            String token;
            boolean present;
            // The field name must be one of the four exact strings; any other leaves the list
            // empty. Nucleotide and Protein matching is case sensitive.
            if(field.equals("Nucleotide")){
                while(buffer.ready()){
                    line = buffer.readLine();
                    tokenizer = new StringTokenizer(line, "\t");
                    key = tokenizer.nextToken();
                    protein = tokenizer.nextToken();
                    definition = tokenizer.nextToken();

                    if(fuzzySearch){
                        if (key.contains(query)){
                            results.add(key + "    " + definition);
                        }
                    }
                    else{
                        if(key.equals(query)){
                            results.add(key + "    " + definition);
                        }
                    }
                }
            }
            else if(field.equals("Protein")){
                while(buffer.ready()){
                    line = buffer.readLine();
                    tokenizer = new StringTokenizer(line, "\t");
                    key = tokenizer.nextToken();
                    protein = tokenizer.nextToken();
                    definition = tokenizer.nextToken();

                    if(fuzzySearch){
                        if (protein.contains(query)){
                            results.add(key + "    " + definition);
                        }
                    }
                    else{
                        if(protein.equals(query)){
                            results.add(key + "    " + definition);
                        }
                    }
                }
            }
            else if(field.equals("Definition")){
                while(buffer.ready()){
                    line = buffer.readLine();
                    tokenizer = new StringTokenizer(line, "\t");
                    key = tokenizer.nextToken();
                    protein = tokenizer.nextToken();
                    definition = tokenizer.nextToken();
                    String name = definition;
                    // This mode needs a fourth field, the protein definition; a three-field line
                    // throws NoSuchElementException out of the method.
                    String description = tokenizer.nextToken();
                    // Only the map text is upper-cased; the query is used as given, so here and in
                    // "Any Field" a query with lower-case letters never matches.
                    name = name.toUpperCase();
                    description = description.toUpperCase();

                    if(fuzzySearch){
                        // Every word must occur, but each may sit in either field: "KINASE ALPHA"
                        // matches a line with KINASE in the name and ALPHA in the description. An
                        // empty or all-space query matches every line.
                        tokenizer2 = new StringTokenizer(query, " ");
                        present = true;
                        while(tokenizer2.hasMoreTokens()){
                            token = tokenizer2.nextToken();
                            if(name.contains(token) || description.contains(token)){
                                continue;
                            }
                            else{
                                present = false;
                                break;
                            }
                        }
                        if(present){
                            results.add(key + "    " + definition);
                        }
                    }
                    else{
                        if (name.contains(query) || description.contains(query)){
                            results.add(key + "    " + definition);
                        }
                    }

                }
            }
            else if(field.equals("Any Field")){
                while(buffer.ready()){
                    line = buffer.readLine();
                    tokenizer = new StringTokenizer(line, "\t");
                    key = tokenizer.nextToken();
                    protein = tokenizer.nextToken();
                    definition = tokenizer.nextToken();
                    // The whole raw line is searched, so both codes and both definitions count.
                    line = line.toUpperCase();

                    if(fuzzySearch){
                        tokenizer2 = new StringTokenizer(query, " ");
                        present = true;
                        while(tokenizer2.hasMoreTokens()){
                            token = tokenizer2.nextToken();
                            if(line.contains(token)){
                                continue;
                            }
                            else{
                                present = false;
                                break;
                            }
                        }
                        if(present){
                            results.add(key + "    " + definition);
                        }
                    }
                    else{
                        if (line.contains(query)){
                            results.add(key + "    " + definition);
                        }
                    }
                }
            }
            buffer.close();
        } catch (IOException ex) {
            // the results found so far are returned
        }
        return results;
    }

    /**
     * Look into the database of files for the corresponding report, and
     * relate the mRNA to the proteins, UniProt information and then to the PhosSNP
     * information.
     * @param accession selected entry, starting with the mRNA code
     * @param progress bar to indicate progress of the report
     * @return the report for the mRNA
     */
    public final HtmlReport buildReport(String accession, ProgressDialog progress){
        // The entry comes from list text "code    definition"; the first space-separated token is
        // the code, e.g. "ABC1    kinase" gives "ABC1".
        StringTokenizer tokenizer = new StringTokenizer(accession, " ");
        String mRNA = tokenizer.nextToken();
        // The code must exist in the map: a null line from findMapLine makes the tokenizer below
        // throw NullPointerException.
        String mapLine = findMapLine(mRNA);
        
        String protein;
        String nucleotideDefinition;
        String proteinDefinition;
        String uniprotId;
        String uniprotAccession;
        progress.setProgress(5.0);

        // Six tab-separated fields are read in this order. StringTokenizer skips empty fields
        // between adjacent tabs, so a missing value must be written as text, such as "null", or
        // the later fields shift left.
        tokenizer = new StringTokenizer(mapLine, "\t");
        tokenizer.nextToken();
        protein = tokenizer.nextToken();
        nucleotideDefinition = tokenizer.nextToken();
        proteinDefinition = tokenizer.nextToken();
        uniprotAccession = tokenizer.nextToken();
        uniprotId = tokenizer.nextToken();
        HtmlReport document;

        // Verified information
        LinkedList verifiedSites;
        LinkedList partialList;
        // Groups are added in the order the report prints them, TypeI to TypeV. Progress rises
        // from 5 to 95 over both sections; the worker sets 100 after writing the file.
        verifiedSites = loadPredictions(mRNA, "TypeI (-)",
                "/gui/phossnp/information/hpn/TypeI-.hpn");
        progress.setProgress(10.0);
        partialList = loadPredictions(mRNA, "TypeII (+)",
                "/gui/phossnp/information/hpn/TypeII+.hpn");
        verifiedSites.addAll(partialList);
        progress.setProgress(15.0);
        partialList = loadPredictions(mRNA, "TypeII (-)",
                "/gui/phossnp/information/hpn/TypeII-.hpn");
        verifiedSites.addAll(partialList);
        progress.setProgress(20.0);
        partialList = loadPredictions(mRNA, "(+)",
                "/gui/phossnp/information/hpn/TypeIII+.hpn");
        // The two TypeIII halves carry only "(+)" and "(-)" labels; one "TypeIII" entry goes in
        // front only when either half matched, e.g. [TypeIII, (+), sites..., (-), sites...].
        partialList.addAll(loadPredictions(
                mRNA, "(-)",
                "/gui/phossnp/information/hpn/TypeIII-.hpn"));
        if (partialList.size() > 0) {
            partialList.addFirst(new Browser("TypeIII", null));
            verifiedSites.addAll(partialList);
        }
        // Only a minus file is read for verified TypeIV, yet it gets the same two-level labels as
        // TypeIII.
        partialList = loadPredictions(mRNA, "(-)",
                "/gui/phossnp/information/hpn/TypeIV-.hpn");
        if (partialList.size() > 0) {
            partialList.addFirst(new Browser("TypeIV", null));
            verifiedSites.addAll(partialList);
        }
        // TypeV is labelled in full by loadPredictions itself and needs no group entry.
        partialList = loadPredictions(mRNA, "TypeV",
                "/gui/phossnp/information/hpn/TypeV.hpn");
        verifiedSites.addAll(partialList);

        // Predicted information
        LinkedList predictedSites;
        progress.setProgress(25.0);
        // The predicted section starts with TypeI (+), which the verified section reads no file
        // for.
        predictedSites = loadPredictions(mRNA, "TypeI (+)",
                "/gui/phossnp/information/gps/TypeI+.gps");
        progress.setProgress(30.0);
        partialList = loadPredictions(mRNA, "TypeI (-)",
                "/gui/phossnp/information/gps/TypeI-.gps");
        predictedSites.addAll(partialList);
        progress.setProgress(35.0);
        partialList = loadPredictions(mRNA, "TypeII (+)",
                "/gui/phossnp/information/gps/TypeII+.gps");
        predictedSites.addAll(partialList);
        progress.setProgress(40.0);
        partialList = loadPredictions(mRNA, "TypeII (-)",
                "/gui/phossnp/information/gps/TypeII-.gps");
        predictedSites.addAll(partialList);
        progress.setProgress(50.0);
        partialList = loadPredictions(mRNA, "(+)",
                "/gui/phossnp/information/gps/TypeIII+.gps");
        progress.setProgress(55.0);
        partialList.addAll(loadPredictions(
                mRNA, "(-)",
                "/gui/phossnp/information/gps/TypeIII-.gps"));
        if (partialList.size() > 0) {
            partialList.addFirst(new Browser("TypeIII", null));
            predictedSites.addAll(partialList);
        }
        progress.setProgress(60.0);
        partialList = loadPredictions(mRNA, "(+)",
                "/gui/phossnp/information/gps/TypeIV+.gps");
        progress.setProgress(70.0);
        partialList.addAll(loadPredictions(
                mRNA, "(-)",
                "/gui/phossnp/information/gps/TypeIV-.gps"));
        if (partialList.size() > 0) {
            partialList.addFirst(new Browser("TypeIV", null));
            predictedSites.addAll(partialList);
        }
        progress.setProgress(80.0);
        partialList = loadPredictions(mRNA, "TypeV",
                "/gui/phossnp/information/gps/TypeV.gps");
        predictedSites.addAll(partialList);
        progress.setProgress(95.0);

        // Return results
        document = new HtmlReport(mRNA, nucleotideDefinition,
                protein, proteinDefinition,
                uniprotId, uniprotAccession,
                verifiedSites, predictedSites);
        return document;
    }

    /**
     * Finds the line of the map file whose first field is the given code.
     *
     * @param code mRNA code to look for
     * @return the trimmed line, or null when not found or on error
     */
    private static String findMapLine(String code) {
        // Any exception, including a missing resource or an empty line that leaves nextToken
        // nothing, ends the lookup with null.
        try {
            String content;
            BufferedReader buffer = new BufferedReader(new InputStreamReader(ReportBuilder.class.getResourceAsStream(
                    "/gui/phossnp/PhosSNP.map")));
            StringTokenizer tokenizer;
            String mRNA;
            while (buffer.ready()) {
                content = buffer.readLine();
                // The trimmed text is what gets returned. The first field must equal the code
                // exactly, unlike the substring tests in search.
                content = content.trim();
                tokenizer = new StringTokenizer(content, "\t");
                mRNA = tokenizer.nextToken();
                if(mRNA.equals(code)){
                    buffer.close();
                    return content;
                }
            }
            buffer.close();
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads the site entries of a resource file whose header line
     * starts with the given mRNA code, and puts the category first.
     *
     * @param mRna mRNA code searched in the headers
     * @param category category label, put first when anything is found
     * @param fileName resource to read
     * @return the matching entries, empty when none
     */
    private static LinkedList loadPredictions(String mRna, String category,
            String fileName) {

        String content;
        LinkedList matches = new LinkedList();
        LinkedList siteEntries = null;
        String header = null;
        Browser current;

        try {
            BufferedReader buffer = new BufferedReader(new InputStreamReader(ReportBuilder.class.getResourceAsStream(
                    fileName)));
            // Blocks start with a ">" header; the non-empty lines after it are its site entries. A
            // header is judged only when the next header or the end of the file closes its block.
            while (buffer.ready()) {
                content = buffer.readLine();
                content = content.trim();
                if(content.startsWith(">")){
                    // The header's first '|' field must equal the code, so code "AB1" does not
                    // select a header ">AB12|...".
                    if(header != null && header.startsWith(">" + mRna + "|")){
                        current = new Browser(header, siteEntries);
                        matches.add(current);
                    }
                    header = content;
                    siteEntries = new LinkedList();
                }
                else{
                    // Lines before the first header are dropped, since no entry list exists yet.
                    if(!content.equals("") && siteEntries != null){
                        siteEntries.add(content);
                    }
                }
            }
            // Closes the last block. A file with no header line leaves header null and this
            // throws, as only IOException is caught.
            if(header.startsWith(">" + mRna + "|")){
                current = new Browser(header, siteEntries);
                matches.add(current);
            }
            buffer.close();
        } catch (IOException ex) {
            Logger.getLogger(ReportBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The category entry, with no site lines, goes first only when something matched; an empty
        // result lets callers skip their own group labels.
        if(matches.size() > 0){
            matches.addFirst(new Browser(category, null));
        }

        return matches;
    }
}
