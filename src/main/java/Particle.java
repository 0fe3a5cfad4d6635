/*
 * Moves and paints a short-lived particle in tile units, advancing it one step per draw call.
 * exist reports whether it is still within its lifetime. Subclasses set the image, size and
 * EXIST_TIME.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class Particle implements Commons
{
	protected int EXIST_TIME = 20;
	double x = 0d;
	double y = 0d;
	double xSpeed = 0d;
	double ySpeed = 0d;
	int age;
	double startSpeed = 0d;
	double startDirection = 0d;
	Image image = null;
	protected int imagewidth =32, imageheight = 32;
	
	public Particle(double x, double y, double startSpeed, double startDirection)
	{
		super();
		this.x = x;
		this.y = y;
		this.startSpeed = startSpeed;
		this.startDirection = startDirection;
		this.imagewidth = 4;
		this.imageheight = 4;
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
		return new Rectangle((int)(x* 32 -  (imagewidth/2)), (int)(y* 32 -(imageheight/2)), (imagewidth), (imageheight));
	}
	
	/**
	 * return true while the particle is younger than EXIST_TIME;
	 * @return exists
	 */
	public boolean exist()
	{
		if(age < EXIST_TIME) return(true);
		else return(false);
	}
	
	public void draw(Graphics2D g2d)
	{
		// Age and position change only here, so a particle that is not drawn neither moves nor
		// expires.
		age ++;
		xSpeed = startSpeed * Math.cos(startDirection);
		// The sine is negated because screen y grows downward, so direction PI/2 moves up, while
		// 0.002*age pulls the particle down over time. For example, an upward speed of 0.1 reaches
		// zero vertical speed at age 50.
		ySpeed = startSpeed * -Math.sin(startDirection) + (  .002*age);
		
		x += xSpeed;
		y += ySpeed;
		
		g2d.drawImage(image,(int)(x* 32 -  (imagewidth/2)), (int)(y* 32 -(imageheight/2)), null);
	}
}
