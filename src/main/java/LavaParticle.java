/*
 * Lava spark particle with a random width and height of 2 to 9 pixels each, drawn from the shrunk
 * sprite cell at row 11, column 3, and lasting 100 draws.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class LavaParticle extends Particle implements Commons
{

	public LavaParticle(double x, double y, double speed, double direction)
{
		super(x,y,speed,direction);
		imagewidth = (int)(Math.random() *8) +2;
		imageheight = (int)(Math.random() *8) +2;
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 11, 3, .0, spriteSheet);
		
		EXIST_TIME =100;
	}
}
