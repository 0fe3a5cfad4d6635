import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Trap implements Commons
{
	private double x,y;
	private int imagewidth =0 , imageheight = 0;
	private int age =0;
	private Image image ;
	
	public Trap(double x,double y)
	{

		this.x=x;
		this.y=y;
		
		
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		imagewidth = 32;
		imageheight = 32;
		int imageselect = (int)(Math.random() *5);
		double angle = (Math.PI/2.0)*(int)(Math.random() *4);
		// Sprite row 8, one of five variants, turned by a multiple of 90 degrees.
		image = SpriteSplitter.getSprite(imagewidth, imageheight, 8, imageselect, angle, spriteSheet);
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
	
	/**
	 * Age grows only through this getter. draw calls it, so the trap ages once each time it is
	 * drawn.
	 */
	public Image getImage()
	{
		age ++;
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
		// Multiplies by the image size to convert tiles to pixels, matching draw only while the
		// size is 32.
		return new Rectangle((int)(x* (imagewidth) -  (imagewidth/2)), (int)(y* (imageheight) -(imageheight/2)), (imagewidth), (imageheight));
	}
	
	/**
	 * the number of times the image has been fetched since placement.
	 * @return age
	 */
	public int getAge()
	{
		return(age);
	}
	
    public void draw(Graphics2D g2d)
    {
    	g2d.drawImage(getImage(),(int)(x* 32 -  (imagewidth/2)), (int)(y* 32 -(imageheight/2)), null);
    }
}
