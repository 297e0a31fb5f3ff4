/*
 * Ends the JVM with exit status 0 as soon as the window it listens to starts closing.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseListener extends WindowAdapter {
	ExitOnCloseListener(CitationDialogLauncher frame) {
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		System.exit(0);
	}
}
