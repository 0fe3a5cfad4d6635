/*
 * Lava ground tile that flickers among five frames from sprite row 3, which is its type minus one.
 * Each time its image is requested, it may switch to a random frame.
 */
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Lava extends Groundblock implements Commons
{
	private static final int ANIMATIONSPEED = 100;
	private ArrayList<Image> images = new ArrayList<Image>();
	private int animationCounter = 0;
	private int imageIndex = 0;
	
	public Lava(int x, int y)
	{
		super(x,y);
		type = Groundblock.TYPE_LAVA;
		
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
		// The frame switches once the counter beats a fresh random value in [0,100), so the odds
		// rise as the counter grows. The new frame may repeat the old one.
		if(animationCounter > Math.random()*ANIMATIONSPEED)
		{
			imageIndex = (int) (Math.random()*5);
			animationCounter = 0;
		}
		
		return(images.get(imageIndex));
	}
}
