/*
 * Water droplet particle with a random width and height of 2 to 5 pixels each, drawn from the
 * shrunk sprite cell at row 11, column 2, and lasting 50 draws.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class WaterParticle extends Particle implements Commons
{
	public WaterParticle(double x, double y, double speed, double direction)
{
		super(x,y,speed,direction);
		imagewidth = (int)(Math.random() *4) +2;
		imageheight = (int)(Math.random() *4) +2;
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 11, 2, .0, spriteSheet);
		EXIST_TIME =50;
	}
}
