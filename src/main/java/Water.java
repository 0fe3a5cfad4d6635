/*
 * Water ground tile that flickers among five frames from sprite row 2. Whenever its image is
 * requested, it may pick a new random frame, so it animates as the map is drawn.
 */
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Water extends Groundblock implements Commons
{

	private static final int ANIMATIONSPEED = 20;
	private ArrayList<Image> images = new ArrayList<Image>();
	private int animationCounter = 0;
	private int imageIndex = 0;
	
	public Water(int x, int y)
	{
		super(x,y);
		type = Groundblock.TYPE_WATER;
		
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		imagewidth = 32;
		imageheight = 32;
		for(int i=0;i<5;i++)
		{
			images.add( (SpriteSplitter.getSprite(imagewidth, imageheight, type -1, i, .0, spriteSheet)));
		}
	}
	@Override
	public Image getImage()
	{
		animationCounter ++;
		// The counter must beat a fresh random value in [0,20), a smaller limit than lava's, so
		// water switches frames more often.
		if(animationCounter > Math.random()*ANIMATIONSPEED)
		{
			imageIndex = (int) (Math.random()*5);
			animationCounter = 0;
		}
		
		return(images.get(imageIndex));
	}
}
