/*
 * Sand tile with one fixed look, picked once from five frames of sprite row 1 and turned by 0, 90,
 * 180 or 270 degrees.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class Sand extends Groundblock implements Commons
{

	public Sand(int x, int y)
	{
		super(x,y);
		type = Groundblock.TYPE_SAND;
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		imagewidth = 32;
		imageheight = 32;
		int imageselect = (int)(Math.random() *5);
		double angle = Math.PI/2.0*(int)(Math.random() *4);
		image = SpriteSplitter.getSprite(imagewidth, imageheight, type -1, imageselect, angle, spriteSheet);
	}
}
