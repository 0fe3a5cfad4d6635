/*
 * Moves a wandering enemy across the map in tile units, cycling through five walking frames and
 * firing arrows. It spawns on a random map edge heading inward. Each move call animates it, turns
 * it by a small random amount, steps it forward and may add an arrow to a capped list. Callers use
 * isDead to find enemies that have left the map, and draw paints the enemy and its arrows.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Enemy implements Commons
{
	private double speedY, speedX ;
	private double x,y;
	private double forvard_speed = 0.1;
	private double direction = 0.0d;
	private double direction_speed = 0.0d;
	private int imagewidth =0 , imageheight = 0;
	private ArrayList<Image> images = new ArrayList<Image>();
	private int imageIndex = 0;
	private int animationcounter = 0;
	private final int ANIMATIONSPEED = 4;
	
	private ArrayList<Arrow> arrows = new ArrayList<Arrow>();
	private Image image;
	
	public Enemy()
	{
		Image spriteSheet = (new ImageIcon(getClass().getResource(SPRITE_PATH))).getImage();
		imagewidth = 32;
		imageheight = 32;
		for(int i=0;i<5;i++)
		{
			images.add( (SpriteSplitter.getSprite(imagewidth, imageheight, 5, i, .0, spriteSheet)));
		}
		image = images.get(1);
		
		//Where is it from
		int startedge = (int) (Math.random()*4 +1);
		// startedge is 1 to 4 because Math.random()*4+1 lies in [1,5) and the cast truncates. Each
		// case puts the enemy on one edge facing inward; for example, case 1 starts at y=0 with
		// direction PI/2, which moves toward larger y.
		switch(startedge)
		{
		case 1: //Down
			x = (int) (Math.random()*WIDTH);
			y = .0;
			direction = Math.PI/2.0;
			break;
		case 2: //Up
			x = (int) (Math.random()*WIDTH);
			// A start exactly on HEIGHT, or on WIDTH in case 4, is not dead, because isDead only
			// tests with >.
			y = HEIGHT;
			direction = 3.0*Math.PI/2.0;
			break;
		case 3: //Right
			x =0;
			y = (int) (Math.random()*HEIGHT);
			direction = .0;
			break;
		case 4: //left
			x =WIDTH;
			y = (int) (Math.random()*HEIGHT);
			direction = Math.PI;
			break;
		}
		
		arrows.clear();
	}
	
	public void move()
	{
		animationcounter ++;
		// The frame advances every ANIMATIONSPEED+1 calls, which is every fifth move. The image
		// takes the index before it is incremented, so the shown frame trails imageIndex by one.
		if(animationcounter > ANIMATIONSPEED)
		{
			image =(images.get(imageIndex));
			imageIndex++;
			if(imageIndex >= 5)
			{
				imageIndex = 0;
			}
			animationcounter = 0;
		}
		
		
		//change direction
		direction_speed = (Math.random()*0.3 - 0.15);
		// The turn per move is uniform in [-0.15, 0.15) radians.
		direction += direction_speed;

		
		//change position.
		speedX = Math.cos(direction) * forvard_speed;
		// Each step is 0.1 tiles long, which draw turns into 3.2 pixels.
		speedY = Math.sin(direction) * forvard_speed;
		x += speedX;
		y += speedY;
		
		//Shots
		if(Math.random() < ENEMY_ARROW_RATE)
		{
			arrows.add(new Arrow(x,y,direction));
			// When a new arrow takes the list past ENEMY_MAX_ARROWS, the oldest arrow, at index 0,
			// is dropped.
			if(arrows.size() > ENEMY_MAX_ARROWS)
			{
				arrows.remove(0);
			}
		}
		
		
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
		// Both sizes are 32, so this is the 32-pixel box that draw paints, centred on the enemy.
		return new Rectangle((int)(x* (imagewidth) -  (imagewidth/2)), (int)(y* (imageheight) -(imageheight/2)), (imagewidth), (imageheight));
	}
	
	/**
	 * check if this enemy is out of bounds.
	 * @return true if outside the map
	 */
	public boolean isDead()
	{
		boolean deadstat =false;
		if(x > WIDTH || x < 0) deadstat = true;
		if(y > HEIGHT || y < 0) deadstat =true;
		
		return(deadstat);
	}
	
	public void changeDir()
	{
		direction += Math.PI + 0.1;
	}
	
	public ArrayList<Arrow> getArrows()
	{
		// Returns the live list, so changes made by the caller affect what move caps and draw
		// paints.
		return(arrows);
	}
	
	public void draw(Graphics2D g2d)
	{
		g2d.drawImage(image,(int)(x * 32 -  (imagewidth/2)), (int)(y* 32 -(imageheight/2)), null);
		
		//Arrows
		for(int a = 0; a < arrows.size(); a++)
		{
			arrows.get(a).draw(g2d);
		}
	}
}
