/*
 * Game panel and main loop. A Swing Timer calls actionPerformed about every 16 ms, and each tick
 * moves the character, resolves collisions, sets the character's speed from the ground under it,
 * moves enemies and their arrows, maybe spawns an enemy, and ends the game when the character is
 * dead, then repaints. paint draws the map in every state and then either the play scene or the
 * title and high score menu, chosen by ingame. Keys start, restart and pause the game and are
 * forwarded to the character. The stick, trap and enemy lists are shared by the timer tick, the
 * key handlers and paint.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Board extends JPanel implements Commons, ActionListener,
		KeyListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The Swing Timer fires on the event thread, so ticks, key handlers and paint never run at the
	 * same time and share the lists without locking.
	 */
	private Timer timer;

	/**
	 * False shows the menu. Only initGame sets it true, and it goes false when the character dies
	 * or on Escape.
	 */
	private boolean ingame;
	private boolean pause;

	private Character character;
	private HiscoreHandler hiscore;

	private Map map;

	private ArrayList<Stick> sticks;
	private ArrayList<Enemy> enemys;
	private ArrayList<Trap> traps;

	/**
	 * This is the score: it rises by one per picked stick, initGame resets it, and checkHighScore
	 * compares it with the table.
	 */
	private int number_of_sticks;

	private Image titleimage;

	public Board() {

		ingame = false;
		pause = false;

		character = new Character();
		hiscore = new HiscoreHandler(HIGHSCOREFILENAME);
		map = new Map();

		sticks = new ArrayList<Stick>();
		enemys = new ArrayList<Enemy>();
		traps = new ArrayList<Trap>();

		number_of_sticks = 0;

		addKeyListener(this);
		setFocusable(true);
		setDoubleBuffered(true);
		this.setBackground(Color.BLACK);

		titleimage = new ImageIcon(Board.class.getResource("resources/title.png")).getImage();

		// 1000/FPS is integer division: 1000/60 gives 16 ms, slightly faster than 60 ticks per
		// second.
		timer = new Timer(1000/FPS, this);
		timer.start();
	}

	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;

		g2d.setColor(Color.WHITE);

		// The map is drawn in both states, so it also serves as the menu background.
		map.draw(g2d);
		if (ingame) {
			// ingame loop
			for (int i = 0; i < sticks.size(); i++) {
				sticks.get(i).draw(g2d);
			}

			for (int i = 0; i < traps.size(); i++) {
				traps.get(i).draw(g2d);
			}

			for (int i = 0; i < enemys.size(); i++) {
				enemys.get(i).draw(g2d);
			}

			
			character.draw(g2d);

			g2d.setFont(new Font("Arial", Font.PLAIN, 24));
			g2d.drawString("Extra lives: ", 10, 30);
			g2d.drawString("Sticks: " + number_of_sticks, 10, 60);
			g2d.drawString(FPScounter.getFarmerate(), 10, 90);
			
			if (pause) {
				g2d.setFont(new Font("Arial", Font.PLAIN, 30));
				g2d.drawString("Game paused!", WIDTH_PIXEL / 2 - 90,
						(int)(HEIGHT_PIXEL * 0.4));
				g2d.setFont(new Font("Arial", Font.PLAIN, 14));
				g2d.drawString("Press P to continue!", WIDTH_PIXEL / 2 - 60, (int)(HEIGHT_PIXEL * 0.45));
			}

		} else {
			// menu loop;
			g2d.translate(WIDTH_PIXEL / 2, 0);

			int TITLE_X_POS = -195;
			int START_X_POS = -90;
			int TITLE_Y_POS = 60;
			g2d.drawImage(titleimage, TITLE_X_POS, TITLE_Y_POS, this);
			g2d.setFont(new Font("Arial", Font.BOLD, 14));
			g2d.drawString("Press space to start game!", START_X_POS,
					TITLE_Y_POS + 90);

			int TABLE_Y_POS = 300;
			int NUMBER_X_POS = -340;
			int NAME_X_POS = -290;
			int SCORE_X_POS = 100;
			int DATE_X_POS = 190;

			g2d.setStroke(new BasicStroke(2));
			// The header underline runs from -360 to 360, symmetric about the centre. The vertical
			// rule at -310 separates the rank numbers from the names.
			g2d.drawLine(NUMBER_X_POS - 20, TABLE_Y_POS + 20, -NUMBER_X_POS
					+ 20, TABLE_Y_POS + 20);
			g2d.drawLine(NUMBER_X_POS + 30, TABLE_Y_POS - 20, NUMBER_X_POS + 30,
					TABLE_Y_POS + 350);

			g2d.setFont(new Font("Arial", Font.BOLD, 12));
			g2d.drawString("Name: ", NAME_X_POS, TABLE_Y_POS);
			g2d.drawString("Score: ", SCORE_X_POS, TABLE_Y_POS);
			g2d.drawString("Date and time: ", DATE_X_POS, TABLE_Y_POS);

			// Rows sit 30 pixels apart, starting 50 below the header, and the loop stops at
			// whichever is smaller, the table size or HIGHSCORESTOSHOW.
			for (int i = 0; i < hiscore.size() && i < HIGHSCORESTOSHOW; i++) {
				g2d.drawString("#" + (i + 1), NUMBER_X_POS, TABLE_Y_POS
						+ 50 + i * 30);
				g2d.drawString(hiscore.getScore(i).getName(), NAME_X_POS,
						TABLE_Y_POS + 50 + i * 30);
				g2d.drawString(hiscore.getScore(i).getScore(), SCORE_X_POS,
						TABLE_Y_POS + 50 + i * 30);
				g2d.drawString(hiscore.getScore(i).getDate(), DATE_X_POS,
						TABLE_Y_POS + 50 + i * 30);
			}

		}
		// Dispose (frigöra resurserna)
		Toolkit.getDefaultToolkit().sync();
		g.dispose();
	}

	public void actionPerformed(ActionEvent e) {

		// While paused no game state changes, but the FPS counter and repaint below still run, so
		// the pause text keeps being drawn.
		if (!pause) {
			character.move();
			checkCollision();
			
			// The ground is read at the truncated tile position: (10.7, 4.2) reads tile (10, 4).
			// The character has already moved this tick, so the new speed applies from the next
			// tick. Types outside the four cases leave the speed unchanged.
			int groundType = map.getGroundType((int)character.getX(), (int)character.getY()); 
			
			switch(groundType) {
			case Groundblock.TYPE_DIRT:
				character.setSpeed(Groundblock.SPEED_DIRT);
				break;
			case Groundblock.TYPE_SAND:
				character.setSpeed(Groundblock.SPEED_SAND);
				break;
			case Groundblock.TYPE_WATER:
				character.setSpeed(Groundblock.SPEED_WATER);
				break;
			case Groundblock.TYPE_LAVA:
				character.setSpeed(Groundblock.SPEED_LAVA);
				break;
			}

			// Each enemy's arrows move before the enemy itself, and an enemy that reports dead is
			// removed in the same pass.
			for (int i = 0; i < enemys.size(); i++) {
				ArrayList<Arrow> arrows = enemys.get(i).getArrows();
				for (int a = 0; a < arrows.size(); a++) {
					arrows.get(a).move();
				}
				enemys.get(i).move();
				
				if(enemys.get(i).isDead()){
					enemys.remove(i);
				}
			}
			// With ENEMY_RATE 0.01 an enemy appears on average once every 100 ticks, about 1.6
			// seconds. This check does not look at ingame, so enemies also gather while the menu
			// shows, until initGame clears them.
			if (Math.random() < ENEMY_RATE) {
				enemys.add(new Enemy());
			}
			
			// Setting ingame false first means the game-over dialog and the map reset happen once
			// per death. The fresh Map becomes the menu background.
			if (ingame && character.isDead()) {
				ingame = false;
				checkHighScore();
				map = new Map();
			}
		}
		FPScounter.stop();
		FPScounter.startCounter();
		repaint();
	}

	private void checkHighScore() {
		boolean isNewHighScore = true;
		String name;

		// Scores are read only after more than HIGHSCORESTOSHOW entries exist, so the compared
		// entry at index HIGHSCORESTOSHOW always exists; fewer entries always count as a new high
		// score.
		if (hiscore.size() > HIGHSCORESTOSHOW) {
			isNewHighScore = false;
			// The comparison is strict, so a score equal to the compared entry does not count. The
			// stored score is a string and is parsed here.
			if (number_of_sticks > Integer.parseInt(hiscore.getScore(HIGHSCORESTOSHOW)
					.getScore())) {
				isNewHighScore = true;
			}
		}

		if (isNewHighScore) {
			// If the dialog is cancelled, showInputDialog returns null, and that null is passed on
			// to setScore as the name.
			name = JOptionPane.showInputDialog(null,
					"Enter yore name for the high score table:  ",
					"High score!", JOptionPane.INFORMATION_MESSAGE);
			hiscore.setScore(name, number_of_sticks);
			if (!hiscore.saveScores()) {
				JOptionPane
						.showMessageDialog(null,
								"Failed to save highscore, yure score will now be lost!");
			}
		} else {
			JOptionPane.showMessageDialog(null, "Game over");
		}

	}

	private void checkCollision() {
		// The player rectangle is taken once, after this tick's move, and every test below is made
		// against it.
		Rectangle player = character.getBounds();
		// pick up sticks
		for (int s = 0; s < sticks.size(); s++) {
			Rectangle stick = sticks.get(s).getBounds();
			if (player.intersects(stick)) {
				sticks.remove(s);
				number_of_sticks++;
				// A new stick replaces each one picked up, so the number of sticks on the map
				// stays the same.
				sticks.add(new Stick());
			}
		}

		// stepping on traps
		for (int t = 0; t < traps.size(); t++) {
			Rectangle trap = traps.get(t).getBounds();
			if (player.intersects(trap)) {
				traps.remove(t);
				// loseLife only counts outside the character's immunity window, but the trap is
				// removed either way.
				character.loseLife();
			}
		}

		// being shot or hitted by enemys
		for (int e = 0; e < enemys.size(); e++) {
			Rectangle enemy = enemys.get(e).getBounds();

			if (enemy.intersects(player)) {
				character.loseLife();
			}

			// check collision with arrows
			ArrayList<Arrow> arrows = enemys.get(e).getArrows();
			for (int a = 0; a < arrows.size(); a++) {
				Rectangle arrow = arrows.get(a).getBounds();
				if (player.intersects(arrow)) {
					arrows.remove(a);
					character.loseLife();
				}
			}

			// check collision with sticks
			for (int s = 0; s < sticks.size(); s++) {
				Rectangle stick = sticks.get(s).getBounds();
				// An enemy touching a stick turns it into a trap at the stick's position and puts
				// a new stick elsewhere, so the stick count stays the same.
				if (enemy.intersects(stick)) {
					double temp_x = sticks.get(s).getX();
					double temp_y = sticks.get(s).getY();

					sticks.remove(s);
					sticks.add(new Stick());
					traps.add(new Trap(temp_x, temp_y));
				}
			}

			// check collision with traps
			for (int t = 0; t < traps.size(); t++) {
				Rectangle trap = traps.get(t).getBounds();
				if (enemy.intersects(trap)) {
					// Only traps whose age is above 100 make the enemy change direction.
					if (traps.get(t).getAge() > 100) {
						enemys.get(e).changeDir();
					}

				}
			}
		}

	}

	/**
	 * A new Character resets position, lives and immunity. Called by Space from the menu or by R
	 * at any time. The map's terrain is reloaded through loadTerrain.
	 */
	private void initGame() {
		character = new Character();
		sticks.clear();
		enemys.clear();
		traps.clear();

		number_of_sticks = 0;
		map.loadTerrain();

		for (int i = 0; i < START_STICK_NUMBER; i++) {
			sticks.add(new Stick());
		}

		ingame = true;
	}

	// knappar
	@Override
	public void keyPressed(KeyEvent e) {

		// Presses go straight to the character, while releases are checked below for game keys
		// first.
		character.keyPressed(e.getKeyCode());
	}

	@Override
	public void keyReleased(KeyEvent e) {

		int keycode = e.getKeyCode();

		if (keycode == KeyEvent.VK_P) {
			if (pause) {
				pause = false;
			} else {
				pause = true;
			}
		}

		if (keycode == KeyEvent.VK_SPACE) {
			if (!ingame) {
				initGame();
			}
		}

		// R restarts at once, even mid-game, without the high score check.
		if (keycode == KeyEvent.VK_R) {
			initGame();
		}

		// Cheat keys
		if (keycode == KeyEvent.VK_L) {
			character.addLife();
		}
		if (keycode == KeyEvent.VK_K) {
			// The arrows belong to their enemies, so clearing enemies also removes every arrow in
			// flight.
			enemys.clear();
		}
		if (keycode == KeyEvent.VK_T) {
			traps.clear();
		}
		// press esc for exit.
		if (keycode == KeyEvent.VK_ESCAPE) {
			ingame = false;
			System.exit(0);
		}

		// The release reaches the character after the game keys, in every state, so its movement
		// flags never stay stuck.
		character.keyReleased(keycode);

	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

}
