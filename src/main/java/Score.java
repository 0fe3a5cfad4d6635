import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This program is ued by HiscoreHandler. Score falls into ArrayList<Score> in HiscoreHandler.
 */

public class Score implements Comparable<Score>
{
	private String name ="";
	private int score =0;
	private Date date;
	private DateFormat dateFormat = new SimpleDateFormat(Commons.DATEFORMAT);
	
	public Score(String name, int score, Date date)
	{
		this.name = name;
		this.score = score;
		this.date = date;
	}
	
	/**
	 * returns name of player.
	 * @return name
	 */
	public String getName()
	{
		return(name);
	}
	
	/**
	 * returns score of player.
	 * @return score
	 */
	public String getScore()
	{
		return(score +"");
	}
	
	/**
	 * return date of score.
	 * @return date
	 */
	public String getDate()
	{
		return(dateFormat.format(date));
	}
	
	public String toSave()
	{
		return(name +"&"+ score +"&"+ dateFormat.format(date));
	}
	
	
	@Override
	public int compareTo(Score other)
	{
		if(this.score > other.score)
		{
			return(-1);
		}
		else if(this.score == other.score)
		{
			return(0);
		}
		else
		{
			return(1);
		}
	}
}
