import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * This class helps to split the information of the mainSprite 
 * into seperate images. 
 * One inportant thing is that the size of every sprite in the 
 * sheet is 32 pixles.
 */

public class SpriteSplitter
{
	/**
	 * Reads the 32x32 cell at (col*32, row*32), scales it to width x height, and rotates it about
	 * its center. For example, row 4, col 2 reads x 64..96, y 128..160.
	 */
	public static Image getSprite(int imagewidth, int imageheight, int row, int col,double angle, Image spriteSheet)
	{
		BufferedImage bufferedImage = new BufferedImage(imagewidth, imageheight,BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.getGraphics();
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(imagewidth/2, imageheight/2);
		g2d.rotate(angle);
		
		// Corners that rotate outside the buffer at non-right angles are clipped.
		g2d.drawImage(spriteSheet,(-imagewidth/2),(-imageheight/2),(imagewidth/2),(imageheight/2), col * 32, row * 32, (col+1) *32, (row+1) *32, null);
		g2d.dispose();

		return bufferedImage;
	}
}
