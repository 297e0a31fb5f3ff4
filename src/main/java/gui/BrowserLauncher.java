/*
 * Splits FASTA-style text into titled sequences, and passes link opening on to
 * Browser.openInBrowser. The text constructor wraps the string in a BufferedReader. readRecords
 * consumes that reader once, so a second call returns an empty list.
 */
package gui;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

import app.sequence.TitledText;

public class BrowserLauncher {

    private BufferedReader reader;

    public BrowserLauncher() {
    }

    public static void openLink(java.lang.String urlText) {
        Browser.openInBrowser(urlText);
    }

    /**
     * Both the byte encoding and the reader use the platform default charset, so the round trip
     * keeps the text.
     */
    public BrowserLauncher(String text) {
        try {
            DataInputStream dataIn =
                    new DataInputStream(new ByteArrayInputStream(text.getBytes()));
            this.reader = new BufferedReader(new InputStreamReader(dataIn));
        } catch (Exception e) {
        }
    }

    /**
     * Lines are trimmed and blank lines are skipped. A '>' line closes the pending sequence and
     * becomes the next title, and other lines are joined with no separator. A title with no
     * sequence lines is dropped, and a sequence before any title gets '>Unnamed Sequence'.
     * Example: 'MK', '>a', 'LV', 'GG', '>b', '>c', 'W' yields ('>Unnamed Sequence','MK'),
     * ('>a','LVGG') and ('>c','W').
     */
    public LinkedList readRecords() {
        LinkedList records = new LinkedList();
        TitledText record;
        StringBuffer buffer = new StringBuffer("");
        String title = "";
        try {
            while (this.reader.ready()) {
                String line = this.reader.readLine().trim();
                if (line.equals("")) {
                    continue;
                } else if (line.charAt(0) == '>') {
                    if (!buffer.toString().equals("")) {
                        String sequence = buffer.toString();
                        if (title.equals("")) {
                            record = new TitledText(">Unnamed Sequence", sequence);
                            records.add(record);
                        } else {
                            record = new TitledText(title, sequence);
                            records.add(record);
                        }
                        buffer = new StringBuffer("");
                    }
                    title = line;
                } else {
                    buffer.append(line);
                }
            }
            // Flushes the last sequence, since no following '>' line closes it.
            if (!buffer.toString().equals("")) {
                String sequence = buffer.toString();
                if (title.equals("")) {
                    record = new TitledText(">Unnamed Sequence", sequence);
                } else {
                    record = new TitledText(title, sequence);
                }
                records.add(record);
                buffer = new StringBuffer("");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return records;
    }
}
