/*
 * Opens the game as a fixed-size, maximised, borderless window that holds a Board and exits the
 * program on close.
 */
import javax.swing.JFrame;

/**
 * Main window of the game.
 */

public class Picknsticks extends JFrame implements Commons
{
	private static final long serialVersionUID = 1L;

	public Picknsticks()
	{
		add(new Board());
		setTitle(TITLE);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(WIDTH_PIXEL,HEIGHT_PIXEL);
		setLocationRelativeTo(null);
		setIgnoreRepaint(true);
		setResizable(false);
		setExtendedState(JFrame.MAXIMIZED_BOTH);

		// This call must come before setVisible, because Swing rejects it once the frame is
		// displayable.
		setUndecorated(true);
		setVisible(true);
	}

	public static void main(String[] args) 
	{
		new Picknsticks();
	}
}
