package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

/** 
 * 
 * @Title: ImagePanel.java 
 * @Package gui 
 * @Description: Panel that paints an image loaded from a resource
 */
final class ImagePanel extends JPanel {

    private BorderLayout layout = new BorderLayout();
    private Image image;

    /**
     * Construct an image panel
     * @param url resource path of the image
     */
    public ImagePanel(String url) {
        try {
            setLayout(layout);
            // The resource path is resolved against ProductsDialog's class, and the image may
            // still be loading when this returns.
            image = Toolkit.getDefaultToolkit().getImage(
                    ProductsDialog.class.getResource(url));
            // The preferred size is fixed at 550x414, whatever the image dimensions.
            this.setPreferredSize(new Dimension(550, 414));
            repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void paintComponent( Graphics g ) {

        super.paintComponent(g);
        int x = image.getWidth(this);
        int y = image.getHeight(this);
        // The image is drawn unscaled at the top-left corner; the panel size never stretches it.
        g.drawImage(image, 0, 0, null);
    }
}
