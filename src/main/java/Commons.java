/*
 * Constants shared by every class that implements this interface. The screen size is read once,
 * when the interface initialises, and the grid size follows from 32-pixel tiles.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * all constance for the hole game.
 */
public interface Commons {

	public static final String TITLE = "Pick'n Sticks";
	
	public static final Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	public static final int WIDTH_PIXEL = (int) dim.getWidth();
	public static final int HEIGHT_PIXEL =  (int) dim.getHeight();
	
	/**
	 * For a 1920 by 1080 screen this gives WIDTH 60 and HEIGHT 34 (1080/32 truncates to 33, then
	 * one more row covers the partial strip).
	 */
	public static final int WIDTH = WIDTH_PIXEL / 32;
	public static final int HEIGHT = HEIGHT_PIXEL / 32 + 1;
	public static final int START_STICK_NUMBER = 50;
	public static final double ENEMY_RATE = 0.01;
	public static final double ENEMY_ARROW_RATE = 0.02;
	public static final double ENEMY_MAX_ARROWS = 30;
	public static final int FPS = 60;
	public static final int START_LIVES = 5;
	public static final String SPRITE_PATH = "resources/mainSprite.png";
	public static final String HIGHSCOREFILENAME = "high.score";
	public static final String DATEFORMAT = "d MMMMM yyyy  'kl.'kk:mm:ss";
	public static final int MAXHIGHSCORES = 100;
	public static final int HIGHSCORESTOSHOW = 10;
	
}
