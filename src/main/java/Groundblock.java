import java.awt.Image;

/**
 * Groundblock have all information of an image-seat.
 * This seat can also contain type, that is used to compute spead of the player.
 * @param x,y postion on the map.
 * @param image
 * @param imagewidth
 * @param imageheight
 */


public class Groundblock implements Commons{
	protected int x,y;
	protected int imagewidth =32, imageheight = 32;
	protected Image image;
	
	//Types for tiles:
	public final static int TYPE_NULL =0;
	public final static int TYPE_DIRT =1;
	public final static int TYPE_SAND =2;
	public final static int TYPE_WATER =3;
	public final static int TYPE_LAVA =4;
	protected int type = TYPE_NULL;
	
	//Speed for types:
	public final static double SPEED_DIRT = 0.1d;
	public final static double SPEED_SAND = 0.06d;
	public final static double SPEED_WATER = 0.03d;
	public final static double SPEED_LAVA = 0.005d;
	
	public Groundblock(int x,int y)
	{	
		this.x = x;
		this.y = y;
	}
	
	
	public int getX()
	{
		return(x);
	}
	
	public int getY()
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
	
	/**
	 * Euclidean distance in tile units. For example, (0,0) to (3,4) is 5.0.
	 */
	public double getDistanceTo(Groundblock gr)
	{
		double dxPow2 = Math.pow(gr.getX() - x,2);
		double dyPow2 = Math.pow(gr.getY() - y,2);
		
		return(Math.sqrt(dxPow2+dyPow2));
	}
	
	/**
	 * return the int identity of the type of this block. see Groundblock.TYPE_X.
	 * @return type
	 */
	public int getType()
	{
		return(type);
	}
}
