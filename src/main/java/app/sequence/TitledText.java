package app.sequence;

/** 
 * 
 * @Title: TitledText.java 
 * @Package app.sequence 
 * @Description: One named text
 */
public final class TitledText {
	/**
	 * Both fields are set once in the constructor; a null title or text prints as "null" in
	 * toString.
	 */
	private String title;
	private String text;

	/**
	 * Construct a titled text object by specifying its title and text
	 * @param title
	 * @param text
	 */
	public TitledText(String title, String text) {
		this.title = title;
		this.text = text;
	}

	/**
	 * Get the string representation of titled text
	 * @return String representation of titled text
	 */
	@Override
	public final String toString() {
		return title + "\n" + text;
	}

}
