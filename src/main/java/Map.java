/*
 * Holds the map as one list of ground tiles. It starts as a full grid of dirt, and sand, lava and
 * water blocks are appended by random blobs and random walks. Later entries cover earlier ones,
 * both when draw paints in list order and when getGroundType takes the last match.
 */
import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * This program is a part of the Pick'n'Sticks Projekt. 
 * represent a map of the game.
 * Map contain some ArrayList<Groundblock> groundblocks. It contains the maps informations about every tile.
 */

public class Map implements Commons
{
	private ArrayList<Groundblock> groundblocks = new ArrayList<Groundblock>();
	
	public Map()
	{
		//Create empty map. 
		groundblocks.clear();
		// WIDTH and HEIGHT count tiles here, and every cell gets one Dirt block, column by column.
		for(int x = 0; x < WIDTH; x++)
		{
			for(int y = 0; y < HEIGHT; y++)
			{
				groundblocks.add(new Dirt(x,y));
			}
		}
	}
	
	public void loadTerrain()
	{
		//Sand.
		addElement(Groundblock.TYPE_SAND, 8, 8,2,50,20);
		
		// Water is added last, so lakes cover sand and lava where they overlap.
		addElement(Groundblock.TYPE_LAVA, 2, 2,1,10,2);
		
		//Lakes.
		addElement(Groundblock.TYPE_WATER, 1, 4,5,200,20);
	}
	
	private void addElement(int type,int spots, int radius, int radiusStart, int n, int nStart)
	{
		Groundblock temp;
		Groundblock center;
		int tempr = 0;
		int tempx = 0;
		int tempy = 0;
		int tempn = 0;
		int size;
		
		for(int i =0; i < spots; i++)
		{
			// This Water only serves as a random centre for distance tests and is never added to
			// the list.
			center = new Water((int)(Math.random()* WIDTH),(int)(Math.random()* HEIGHT));
			// The radius runs from radiusStart to radiusStart+radius-1; for sand that is 2 to 9
			// tiles.
			tempr = (int)(Math.random()*radius) +radiusStart;
			tempx = center.getX();
			tempy = center.getY();
			
			//Datamängd!
			size = groundblocks.size();
			
			//Skapa landskapet
			for(int a = 0; a < size; a++)
			{
				temp = groundblocks.get(a);
				// size was read before this loop, so blocks added here are not rescanned. Matching
				// cells gain a block on top rather than being replaced, and the last match's
				// coordinates seed the walk below.
				if((center.getDistanceTo(temp) < tempr) )
				{
					tempx = temp.getX();
					tempy = temp.getY();
					
					if(type == Groundblock.TYPE_DIRT ) addBlock(new Dirt(tempx, tempy));
					if(type == Groundblock.TYPE_SAND ) addBlock(new Sand(tempx, tempy));
					if(type == Groundblock.TYPE_WATER) addBlock(new Water(tempx, tempy));
                    if(type == Groundblock.TYPE_LAVA) addBlock(new Lava(tempx, tempy));
				}
			}
			
			//Lägg till block i slumpmässiga godtyckliga mönster.
			tempn = (int)(Math.random()*n) +nStart;
			for(int a = 0; a < tempn; a++)
			{
				// Each step truncates a value in [-2,2) to -1, 0 or 1, with 0 twice as likely.
				// Steps off the map are dropped by addBlock.
				tempx += (int)(Math.random()*4 -2);
				tempy += (int)(Math.random()*4 -2);
				
				if(type == Groundblock.TYPE_DIRT ) addBlock(new Dirt(tempx, tempy));
				if(type == Groundblock.TYPE_SAND ) addBlock(new Sand(tempx, tempy));
				if(type == Groundblock.TYPE_WATER) addBlock(new Water(tempx, tempy));
                if(type == Groundblock.TYPE_LAVA) addBlock(new Lava(tempx, tempy));
			}
		}
	}
	
	public int getGroundType(int x, int y)
	{
		Groundblock temp;
		int size = groundblocks.size();
		int p = 0;
		for(int i = 0; i < size; i++)
		{
			temp = groundblocks.get(i);
			if(temp.getX() == x && temp.getY() == y)
			{
				p = i;
			}
		}
		// When several blocks share a cell, the last one wins, which matches what draw shows on
		// top. If no block matches, p stays 0 and the first block's type is returned.
		return(groundblocks.get(p).getType());
	}
	
	private void addBlock(Groundblock gr)
	{
		if(gr.getX() < WIDTH && gr.getX() >= 0 && gr.getY() < HEIGHT && gr.getY() >= 0)
			{
			groundblocks.add(gr);
			}
	}
	
	public ArrayList<Groundblock> getGroundblocks()
	{
		return(groundblocks);
	}
	
	public void draw(Graphics2D g2d)
	{
		Groundblock temp;
		for(int i = 0; i <groundblocks.size(); i++)
		{
			temp = groundblocks.get(i);
			// Tile coordinates times 32 give pixel positions.
			g2d.drawImage(temp.getImage(),temp.getX()*32, temp.getY()*32, null);
		}
	}
	
}
