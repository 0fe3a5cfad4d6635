import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * This program loads all information about the best players. 
 * Sends new data to file if needed.
 */

public class HiscoreHandler
{
	private String filename ="";
	private ArrayList<Score> scores = new ArrayList<Score>();
	
	public HiscoreHandler(String filename)
	{
		this.filename = filename;
		loadScores();
		Collections.sort(scores);
	}
	
	/**
	 * Each line is name&score&date. Tokens past the third are ignored.
	 */
	public boolean loadScores()
	{
		final int NAME=0,SCORE=1,DATE=2;
		//Load namn och poäng.
		String line = "";
		String field = "";
		int fieldtype = 0;
		String name= "";
		int score =0;
		Date date = null;
		
		try (BufferedReader file = new BufferedReader(new FileReader(filename))) {
			while((line = file.readLine()) !=null)
			{
				fieldtype =0;
				// split keeps an empty name as a field, so the score and date stay in place.
				String[] tokens = line.split("&");
				try {
					while(fieldtype < tokens.length)
					{
						field = tokens[fieldtype];
						if(fieldtype ==NAME) name = field;
						else if (fieldtype ==SCORE) score = Integer.parseInt(field);
						else if( fieldtype == DATE ) 
						{
							DateFormat dateFormat = new SimpleDateFormat(Commons.DATEFORMAT);
							date = dateFormat.parse(field);
						}
						fieldtype ++;
					}
				} catch (ParseException | NumberFormatException e) {
					// A line that does not parse is skipped; the lines after it still load.
					e.printStackTrace();
					System.out.println("kunde inte parsa poäng eller datum... \n");
					continue;
				}
				
				scores.add(new Score(name,score,date));
				
			}
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.out.println("filen hittades inte! \n");
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("något okänt fel... \n");
			return false;
		}
	}
	
	@Override
	public String toString()
	{
		String temp = "";
		for(int i = 0; i < scores.size(); i++)
		{
			temp += scores.get(i) + "\n";
		}
		return(temp);
	}
	
	public Score getScore(int index)
	{
		return(scores.get(index));
	}
	
	public int size()
	{
		return(scores.size());
	}
	
	public void setScore(String name, int score)
	{
		scores.add(new Score(name, score, new Date()));
		
		// Sorting first puts the lowest score at index 100, so removing it keeps the best 100. The
		// list never held more than 100 before the add.
		Collections.sort(scores);
		//Tact scores to 100.
		if(Commons.MAXHIGHSCORES < scores.size()) scores.remove(Commons.MAXHIGHSCORES);
	}
	
	public boolean saveScores()
	{
		//Before a save, a sort is recomended.
		Collections.sort(scores);
		
		//Transfer information to file...
		try
		{
			// FileWriter overwrites the file, so it ends up holding exactly the current list. An
			// IOException returns false.
			PrintWriter file =new PrintWriter(new BufferedWriter(new FileWriter(filename)));
			for(int i = 0; i < scores.size(); i++)
			{
				file.println(scores.get(i).toSave());
			}
			file.close();
			return true;
		}
		catch(IOException e)
		{
			return false;
		}
	}
}
