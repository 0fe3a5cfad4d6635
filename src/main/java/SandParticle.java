/*
 * Sand particle with a random width and height of 2 to 4 pixels each, drawn from the shrunk sprite
 * cell at row 11, column 1, and lasting 15 draws.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class SandParticle extends Particle implements Commons
{
	public SandParticle(double x, double y, double speed, double direction)
{
		super(x,y,speed,direction);
		imagewidth = (int)(Math.random() *3) +2;
		imageheight = (int)(Math.random() *3) +2;
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 11, 1, .0, spriteSheet);
		
		EXIST_TIME =15;
	}
}
