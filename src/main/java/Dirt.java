/*
 * A dirt ground tile that picks one of five sprite variants at random and an angle that is a
 * random whole multiple of PI/2, giving varied-looking ground.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class Dirt extends Groundblock implements Commons {
	
	public Dirt(int x, int y){
		super(x, y);
		
		// The type matches Board's ground-type switch and selects sprite row type - 1.
		type = Groundblock.TYPE_DIRT;
		
		Image spriteSheet = new ImageIcon(Groundblock.class.getResource(SPRITE_PATH)).getImage();
		imagewidth = 32;
		imageheight = 32;
		
		// (int)(Math.random() * 5) yields 0 to 4, and the angle is 0, PI/2, PI or 3PI/2.
		int imageselect = (int) (Math.random() * 5);
		double angle = Math.PI / 2 * ((int) (Math.random() * 4));
		
		this.image = SpriteSplitter.getSprite(imagewidth, imageheight, type - 1, imageselect, angle, spriteSheet);
	}

}
