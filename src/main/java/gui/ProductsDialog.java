/*
 * Builds a modal dialog with seven product tabs, each pairing an image panel with a strip holding
 * a link-styled button. The constructor builds every tab with the same recipe: a BorderLayout tab,
 * a raised-bevel ImagePanel in CENTER, and a titled link strip in SOUTH whose button gets a
 * per-product listener built with this dialog. Clicks reach the matching static handler, which
 * passes a literal address to BrowserLauncher.openLink. The address shown on a button and the one
 * its handler opens are separate literals. The order of addTab calls fixes the tab indices used to
 * pick the opening tab.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class ProductsDialog extends JDialog {
	/**
	 * Each product has four components: the tab, the image panel in its centre, the link strip
	 * beneath it and the button in that strip. All of them except tabbedPane are created at the
	 * start of the constructor.
	 */
	private JPanel cssPalmLinkPanel;
	private JButton cssPalmLinkButton;
	private JPanel cssPalmTab;
	private JPanel cssPalmImagePanel;
	private JButton dogLinkButton;
	private JPanel dogTab;
	private JPanel dogImagePanel;
	private JPanel dogLinkPanel;
	private JButton gpsLinkButton;
	private JPanel gpsTab;
	private JPanel gpsImagePanel;
	private JPanel gpsLinkPanel;
	private JButton microKitLinkButton;
	private JPanel microKitTab;
	private JPanel microKitLinkPanel;
	private JPanel microKitImagePanel;
	private JButton phosSnpLinkButton;
	private JPanel phosSnpTab;
	private JPanel phosSnpLinkPanel;
	private JPanel phosSnpImagePanel;
	private JButton ppsLinkButton;
	private JPanel ppsTab;
	private JPanel ppsImagePanel;
	private JPanel ppsLinkPanel;
	/**
	 * Created by the field initializer, which runs before the constructor body, so it already
	 * exists when the tabs are added to it.
	 */
	private JTabbedPane tabbedPane = new JTabbedPane();
	private JButton sumospLinkButton;
	private JPanel sumospTab;
	private JPanel sumospImagePanel;
	private JPanel sumospLinkPanel;

	public ProductsDialog(Frame frame, boolean modal, int option) {
		// Passing true to the JDialog constructor makes the dialog modal, so showing it blocks the
		// calling code until the dialog is closed.
		super(frame, true);
		// Every component is created here, before any layout, border or listener is attached; each
		// image panel is given the resource path of its picture.
		gpsTab = new JPanel();
		gpsImagePanel = new ImagePanel("/gui/image/GPS2.png");
		gpsLinkPanel = new JPanel();
		gpsLinkButton = new JButton();
		cssPalmTab = new JPanel();
		cssPalmImagePanel = new ImagePanel("/gui/image/CssPalm2.png");
		cssPalmLinkPanel = new JPanel();
		cssPalmLinkButton = new JButton();
		dogTab = new JPanel();
		dogImagePanel = new ImagePanel("/gui/image/DOG.png");
		dogLinkPanel = new JPanel();
		dogLinkButton = new JButton();
		sumospTab = new JPanel();
		sumospImagePanel = new ImagePanel("/gui/image/SUMOsp2.png");
		sumospLinkPanel = new JPanel();
		sumospLinkButton = new JButton();
		ppsTab = new JPanel();
		ppsImagePanel = new ImagePanel("/gui/image/PPS.png");
		ppsLinkPanel = new JPanel();
		ppsLinkButton = new JButton();
		phosSnpTab = new JPanel();
		phosSnpImagePanel = new ImagePanel("/gui/image/PhosSNP.png");
		phosSnpLinkPanel = new JPanel();
		phosSnpLinkButton = new JButton();
		microKitTab = new JPanel();
		microKitImagePanel = new ImagePanel("/gui/image/MiCroKit.png");
		microKitLinkPanel = new JPanel();
		microKitLinkButton = new JButton();

		// Closing the dialog releases only this window and leaves the rest of the program running.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle(" Products of Sample Lab");
		// Both the dialog and the tabbed pane are held to at least 100 by 100 pixels when the
		// window is shrunk.
		setMinimumSize(new Dimension(100, 100));

		// The same bold 14 point Arial is repeated for every tab title, strip title and button.
		tabbedPane.setFont(new Font("Arial", Font.BOLD, 14));
		tabbedPane.setMinimumSize(new Dimension(100, 100));

		// GPS tab, index 0; every later tab repeats these steps with its own components, picture
		// and address.
		gpsTab.setLayout(new BorderLayout());
		gpsImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		gpsImagePanel.setLayout(new BorderLayout());
		// In CENTER the image panel takes all the space that the SOUTH link strip leaves over.
		gpsTab.add(gpsImagePanel, BorderLayout.CENTER);

		// A null base border makes the titled border use the look and feel's default outline; the
		// title is drawn in black.
		gpsLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		// In the SOUTH slot, BorderLayout gives the strip its preferred height of 60 pixels and
		// stretches it to the full width of the tab.
		gpsLinkPanel.setMaximumSize(new Dimension(32767, 70));
		gpsLinkPanel.setMinimumSize(new Dimension(100, 60));
		gpsLinkPanel.setPreferredSize(new Dimension(100, 60));
		// The BoxLayout lines up the strip's single button along the horizontal axis.
		gpsLinkPanel.setLayout(new BoxLayout(gpsLinkPanel, BoxLayout.LINE_AXIS));

		gpsLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		// The html prefix makes Swing render the label as HTML, so it looks like a link, but Swing
		// does not follow the anchor. The click is handled only by the action listener.
		gpsLinkButton
				.setText("<html><a href=\"http://gps.samplelab.example\">http://gps.samplelab.example</a></html>");
		// The label's address is display text only; the address opened is the literal in
		// gpsLinkButtonActionPerformed, so the two must be changed together.
		gpsLinkButton.addActionListener(new GpsLinkListener(this));
		gpsLinkPanel.add(gpsLinkButton);
		gpsTab.add(gpsLinkPanel, BorderLayout.SOUTH);

		// addTab appends, so the call order sets the indices: GPS 0, CSS-Palm 1, DOG 2, SUMOsp 3,
		// PPS 4, PhosSNP 5, MiCroKit 6.
		tabbedPane.addTab("GPS", gpsTab);

		// CSS-Palm tab, index 1, built with the same steps as GPS.
		cssPalmTab.setLayout(new BorderLayout());
		cssPalmImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		cssPalmImagePanel.setLayout(new BorderLayout());
		cssPalmTab.add(cssPalmImagePanel, BorderLayout.CENTER);

		cssPalmLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		cssPalmLinkPanel.setMaximumSize(new Dimension(32767, 70));
		cssPalmLinkPanel.setMinimumSize(new Dimension(100, 60));
		cssPalmLinkPanel.setPreferredSize(new Dimension(100, 60));
		cssPalmLinkPanel.setLayout(new BoxLayout(cssPalmLinkPanel,
				BoxLayout.LINE_AXIS));

		cssPalmLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		cssPalmLinkButton
				.setText("<html><a href=\"http://csspalm.samplelab.example\">http://csspalm.samplelab.example</a></html>");
		// The address this label shows must stay in step with the literal in
		// cssPalmLinkButtonActionPerformed.
		cssPalmLinkButton.addActionListener(new CssPalmLinkListener(this));
		cssPalmLinkPanel.add(cssPalmLinkButton);
		cssPalmTab.add(cssPalmLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("CSS-Palm", cssPalmTab);

		// DOG tab, index 2.
		dogTab.setLayout(new BorderLayout());
		dogImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		dogImagePanel.setLayout(new BorderLayout());
		dogTab.add(dogImagePanel, BorderLayout.CENTER);

		dogLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		dogLinkPanel.setMaximumSize(new Dimension(32767, 70));
		dogLinkPanel.setMinimumSize(new Dimension(100, 60));
		dogLinkPanel.setPreferredSize(new Dimension(100, 60));
		dogLinkPanel.setLayout(new BoxLayout(dogLinkPanel, BoxLayout.LINE_AXIS));

		dogLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		dogLinkButton
				.setText("<html><a href=\"http://dog.samplelab.example\">http://dog.samplelab.example</a></html>");
		dogLinkButton.addActionListener(new DogLinkListener(this));
		dogLinkPanel.add(dogLinkButton);
		dogTab.add(dogLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("DOG", dogTab);

		// SUMOsp tab, index 3.
		sumospTab.setLayout(new BorderLayout());
		sumospImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		sumospImagePanel.setLayout(new BorderLayout());
		sumospTab.add(sumospImagePanel, BorderLayout.CENTER);

		sumospLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		sumospLinkPanel.setMaximumSize(new Dimension(32767, 70));
		sumospLinkPanel.setMinimumSize(new Dimension(100, 60));
		sumospLinkPanel.setPreferredSize(new Dimension(100, 60));
		sumospLinkPanel.setLayout(new BoxLayout(sumospLinkPanel,
				BoxLayout.LINE_AXIS));

		sumospLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		sumospLinkButton
				.setText("<html><a href=\"http://sumosp.samplelab.example\">http://sumosp.samplelab.example</a></html>");
		sumospLinkButton.addActionListener(new SumospLinkListener(this));
		sumospLinkPanel.add(sumospLinkButton);
		sumospTab.add(sumospLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("SUMOsp", sumospTab);

		// PPS tab, index 4.
		ppsTab.setLayout(new BorderLayout());
		ppsImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		ppsImagePanel.setLayout(new BorderLayout());
		ppsTab.add(ppsImagePanel, BorderLayout.CENTER);

		ppsLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		ppsLinkPanel.setMaximumSize(new Dimension(32767, 70));
		ppsLinkPanel.setMinimumSize(new Dimension(100, 60));
		ppsLinkPanel.setPreferredSize(new Dimension(100, 60));
		ppsLinkPanel.setLayout(new BoxLayout(ppsLinkPanel, BoxLayout.LINE_AXIS));

		ppsLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		ppsLinkButton
				.setText("<html><a href=\"http://pps.samplelab.example\">http://pps.samplelab.example</a></html>");
		ppsLinkButton.addActionListener(new PpsLinkListener(this));
		ppsLinkPanel.add(ppsLinkButton);
		ppsTab.add(ppsLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("PPS", ppsTab);

		// PhosSNP tab, index 5, which is the tab selected when the dialog opens.
		phosSnpTab.setLayout(new BorderLayout());
		phosSnpImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		phosSnpImagePanel.setLayout(new BorderLayout());
		phosSnpTab.add(phosSnpImagePanel, BorderLayout.CENTER);

		phosSnpLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		phosSnpLinkPanel.setMaximumSize(new Dimension(32767, 70));
		phosSnpLinkPanel.setMinimumSize(new Dimension(100, 60));
		phosSnpLinkPanel.setPreferredSize(new Dimension(100, 60));
		phosSnpLinkPanel.setLayout(new BoxLayout(phosSnpLinkPanel,
				BoxLayout.LINE_AXIS));

		phosSnpLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		phosSnpLinkButton
				.setText("<html><a href=\"http://phossnp.samplelab.example\">http://phossnp.samplelab.example</a></html>");
		phosSnpLinkButton.addActionListener(new PhosSnpLinkListener(this));
		phosSnpLinkPanel.add(phosSnpLinkButton);
		phosSnpTab.add(phosSnpLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("PhosSNP", phosSnpTab);

		// MiCroKit tab, index 6, the last one added.
		microKitTab.setLayout(new BorderLayout());
		microKitImagePanel.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));
		microKitImagePanel.setLayout(new BorderLayout());
		microKitTab.add(microKitImagePanel, BorderLayout.CENTER);

		microKitLinkPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Freely available at :", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		microKitLinkPanel.setMaximumSize(new Dimension(32767, 70));
		microKitLinkPanel.setMinimumSize(new Dimension(100, 60));
		microKitLinkPanel.setPreferredSize(new Dimension(100, 60));
		microKitLinkPanel.setLayout(new BoxLayout(microKitLinkPanel,
				BoxLayout.LINE_AXIS));

		microKitLinkButton.setFont(new Font("Arial", Font.BOLD, 14));
		microKitLinkButton
				.setText("<html><a href=\"http://microkit.samplelab.example\">http://microkit.samplelab.example</a></html>");
		microKitLinkButton.addActionListener(new MiCroKitLinkListener(this));
		microKitLinkPanel.add(microKitLinkButton);
		microKitTab.add(microKitLinkPanel, BorderLayout.SOUTH);

		tabbedPane.addTab("MiCroKit", microKitTab);

		// A JDialog content pane uses BorderLayout, so the tabbed pane in CENTER fills the dialog.
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		// pack sizes the dialog from the preferred sizes of its components, so it has to come
		// after the last addTab for every tab to count toward that size.
		pack();

		// This must run after all seven tabs exist. Index 5 is PhosSNP, so that tab shows first;
		// with six or fewer tabs added, the call would throw IndexOutOfBoundsException.
		tabbedPane.setSelectedIndex(5);
	}

	// Button handlers, called by the link listeners; each opens its product page in the browser.
	static void gpsLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the GPS button label.
		String url = "http://gps.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void cssPalmLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the CSS-Palm button label.
		String url = "http://csspalm.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void dogLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the DOG button label.
		String url = "http://dog.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void sumospLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the SUMOsp button label.
		String url = "http://sumosp.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void ppsLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the PPS button label.
		String url = "http://pps.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void phosSnpLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the PhosSNP button label.
		String url = "http://phossnp.samplelab.example";
		BrowserLauncher.openLink(url);
	}

	static void microKitLinkButtonActionPerformed(ProductsDialog dialog, ActionEvent event) {
		// Must match the address shown on the MiCroKit button label.
		String url = "http://microkit.samplelab.example";
		BrowserLauncher.openLink(url);
	}
}
