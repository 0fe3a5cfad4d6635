/*
 * Places a stick at a random map position in tile units, using one random sprite from row 4
 * rotated to any angle. It reports its pixel bounds and draws itself centred there.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Stick implements Commons
{
	private double x,y;
	private int imagewidth =0 , imageheight = 0;
	private Image image ;
	
	public Stick()
	{

		x=Math.random() * WIDTH;
		y=Math.random() * HEIGHT;
		
		
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		imagewidth = 32;
		imageheight = 32;
		int imageselect = (int)(Math.random() *5);
		double angle = Math.PI*2*Math.random();
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 4, imageselect, angle, spriteSheet);
		// The sprite is a 32-by-32 BufferedImage, so reading its size back keeps both values at
		// 32.
		imagewidth = image.getWidth(null);
		imageheight = image.getHeight(null);
	
	}
	public double getX()
	{
		return(x);
	}
	
	public double getY()
	{
		return(y);
	}
	
	public Image getImage()
	{
		return(image);
	}
	
	public int getImageWidth()
	{
		return(imagewidth);	
	}
	
	public int getImageheight()
	{
		return(imageheight);
	}
	
	public Rectangle getBounds()
	{
		// With imagewidth at 32, this matches draw: a 32-pixel box centred on x*32, y*32.
		return new Rectangle((int)(x* (imagewidth) -  (imagewidth/2)), (int)(y* (imageheight) -(imageheight/2)), (imagewidth), (imageheight));
	}
	
    public void draw(Graphics2D g2d)
    {
    	g2d.drawImage(image,(int)(x* 32 -  (imagewidth/2)), (int)(y* 32 -(imageheight/2)), null);
    }
}
