/*
 * A dirt speck particle whose width and height are each chosen at random from 2 to 7 pixels, cut
 * from sprite cell 11, 0, with EXIST_TIME set to 20.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class DirtParticle extends Particle implements Commons {

	public DirtParticle(double x, double y, double speed, double direction){
		super(x, y, speed, direction);
		
		imagewidth = (int) (Math.random() * 6) + 2;
		imageheight = (int) (Math.random() * 6) + 2;
		
		Image spriteSheet = new ImageIcon(DirtParticle.class.getResource(SPRITE_PATH)).getImage();
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 11, 0, 0, spriteSheet);
		
		EXIST_TIME = 20;
	}
	
}
