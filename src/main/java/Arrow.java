/*
 * An enemy projectile that flies in a straight line. Its position is kept in tile units, and move
 * advances it by a fixed step along its direction angle, given in radians. getBounds and draw turn
 * that position into pixels by multiplying it by the 32-pixel tile size.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Arrow implements Commons {
	
	private double x;
	private double y;
	
	private double forvard_speed;
	
	private double direction;
	
	private int imagewidth;
	private int imageheight;
	
	private Image image;			

	public Arrow(double x, double y, double direction){
		// The step is in tiles per timer tick, so the arrow covers one tile every four ticks.
		forvard_speed = 0.25;
		this.direction = direction;
		imagewidth = 0;
		imageheight = 0;
		
		this.x = x;
		this.y = y;
	
		imagewidth = 32;
		imageheight = 32;
		Image spriteSheet = new ImageIcon(Enemy.class.getResource(SPRITE_PATH)).getImage();
		
			
		// The direction is passed as the angle argument together with sprite cell 9, 0, so each
		// arrow is cut from the sheet with its own angle.
		this.image = SpriteSplitter.getSprite(imagewidth, imageheight, 9, 0, direction, spriteSheet);
	}
	
	public void move(){	
		this.x += forvard_speed * Math.cos(direction);
		this.y += forvard_speed * Math.sin(direction);
	}
		
	
	public double getX(){
		return x;
	}
	
	public double getY(){
		return y;
	}
	
	public Image getImage(){
		return image;
	}
	public int getImageWidth(){
		return imagewidth;
	}
	public int getImageheight(){
		return imageheight;
	}
	
	/**
	 * The hit box is half the sprite size and centred on the arrow: with x = 10 it spans pixels
	 * 312 to 328 horizontally.
	 */
	public Rectangle getBounds() {
		return new Rectangle((int) ((x * imagewidth) - imagewidth / 4), (int) ((y * imageheight) - imageheight / 4), imagewidth / 2, imageheight / 2);
	}
	
	
	public void draw(Graphics2D g2d){
		
		g2d.drawImage(image, (int)(x * 32.0 - imagewidth / 2), (int)(y * 32.0 - imageheight / 2), null);
			
	}
	
}
