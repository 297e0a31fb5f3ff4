/*
 * Builds a borderless, always-on-top strip holding one percentage bar, which callers update
 * through setProgress. An exception during construction is printed, and the dialog is still
 * returned.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

@SuppressWarnings("serial")
public final class ProgressDialog extends JDialog {
	private JPanel buttonPanel = new JPanel();
	private JProgressBar progressBar = new JProgressBar();
	private BorderLayout contentLayout = new BorderLayout();
	private FlowLayout panelLayout = new FlowLayout();

	public ProgressDialog() {
		try {
			this.getContentPane().setLayout(contentLayout);
			buttonPanel.setLayout(panelLayout);
			progressBar.setStringPainted(true);
			progressBar.setForeground(new Color(39, 125, 255));
			progressBar.setBorder(BorderFactory.createLineBorder(Color.black));
			progressBar.setPreferredSize(new Dimension(490, 16));
			buttonPanel.setBackground(new Color(85, 202, 240));
			buttonPanel.add(progressBar, null);
			this.getContentPane().add(buttonPanel, java.awt.BorderLayout.CENTER);
			buttonPanel.setPreferredSize(new Dimension(500, 25));
			// This must run before the dialog first becomes displayable, because AWT refuses to
			// change the decorations of a displayable window.
			this.setUndecorated(true);
			this.setAlwaysOnTop(true);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * The bar keeps its default range of 0 to 100, so values above 100 are clamped here, and the
	 * int cast truncates, so 42.9 shows as 42.
	 */
	public final void setProgress(double value) {
		if (value > 100.0) {
			value = 100.0;
		}
		progressBar.setValue((int) value);
	}

}
