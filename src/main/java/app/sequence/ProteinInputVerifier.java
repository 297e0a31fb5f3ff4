package app.sequence;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextPane;

/** 
 * 
 * @Title: ProteinInputVerifier.java 
 * @Package app.sequence 
 * @Description: Verify the text in a TextPane as a protein sequence
 */
public final class ProteinInputVerifier extends InputVerifier {
	/**
	 * Verify the input protein sequence text; fails when the text is empty
	 * or the component is not a text pane
	 */
	@Override
	public final boolean verify(JComponent input) {
		// Any exception makes the result false. A component that isn't a JTextPane fails the cast,
		// and text that is empty after trimming fails at charAt(0).
		boolean inputOK = true;
		JTextPane field = null;
		try {
			field = (JTextPane) input;
			String text = field.getText();
			text = text.trim();
			int start = 0;
			// A leading '>' marks a header line, and start moves past its first newline. With no
			// newline, start stays 0 and the header stays in the text.
			if (text.charAt(0) == '>') {
				StringBuffer desc = new StringBuffer("");
				for (int i = 1; i < text.length(); i++) {
					char ch = text.charAt(i);
					if (ch == '\n') {
						start = i + 1;
						break;
					}
					desc.append(text.charAt(i));
				}
				String title = desc.toString();
			}

			// Skip the header line
			text = text.substring(start);
			// Uppercasing lets lowercase letters pass the A–Z filter below.
			text = text.toUpperCase();

			// Remove all the other characters not valid for an amino acid letter
			StringBuffer buffer = new StringBuffer("");
			for (int i = 0; i < text.length(); i++) {
				char ch = text.charAt(i);
				if ((ch < 'A') || (ch > 'Z'))
					continue;
				// J, O and U are dropped along with every non-letter.
				if ((ch == 'J') || (ch == 'O') || (ch == 'U'))
					continue;
				buffer.append(ch);
			}
			String aminoAcidSequence = buffer.toString();
		} catch (Exception e) {// If anything goes wrong, return false:
			inputOK = false;
		}
		return inputOK;
	}
}
