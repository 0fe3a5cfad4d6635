/*
 * Drives Board through its own key and action handlers after stopping its Swing timer, so the
 * tests decide exactly how many ticks pass. Private fields of Board, Character, Enemy and the
 * sticks are read and written by reflection through get and set, which RulesTest also uses. Most
 * tests start a game with a space press on the fresh board from setUp. They then place sticks,
 * enemies, traps or ground blocks and check lives, counts and positions after a known number of
 * ticks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

/**
 * The game's jobs, driven through Board's own handlers with its timer stopped, so each tick is one
 * actionPerformed call.
 */
public class BoardTest implements Commons {

	private Board board;

	@Before
	public void setUp() throws Exception {
		// Stopping the timer before any test body runs keeps background ticks from moving things
		// between the assertions.
		board = stopped(new Board());
	}

	@Test
	public void startOpensFullScreenWindowPaintingTheMenu() throws Exception {
		Picknsticks frame = new Picknsticks();
		// The frame's first content component is its own Board, separate from the one made in
		// setUp, so its timer is stopped here too.
		Board shown = stopped((Board) frame.getContentPane().getComponent(0));
		assertTrue(frame.isVisible() && frame.isUndecorated());
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize());
		// the white line under the high score table's headings
		assertEquals(Color.WHITE.getRGB(), paint(shown).getRGB(WIDTH_PIXEL / 2, 320));
		// Disposed so the full-screen window does not outlive the test.
		frame.dispose();
	}

	@Test
	public void spaceStartsGameWithTerrainSticksAndPlayer() throws Exception {
		key(KeyEvent.VK_SPACE);
		assertTrue((Boolean) get(board, "ingame"));
		assertEquals(START_STICK_NUMBER, list("sticks").size());
		assertEquals(START_LIVES, player().getLives());
		assertEquals(WIDTH / 2, player().getX(), 0);
		assertEquals(HEIGHT / 2, player().getY(), 0);
		// Gathers the distinct block classes, so the check passes when each of the four ground
		// kinds appears at least once, whatever their counts.
		Set<Class<?>> kinds = new HashSet<Class<?>>();
		for (Groundblock block : map().getGroundblocks()) {
			kinds.add(block.getClass());
		}
		assertEquals(Set.of(Dirt.class, Sand.class, Water.class, Lava.class), kinds);
	}

	@Test
	public void playerWalksAtGroundSpeedWithItsParticlesAndWraps() throws Exception {
		key(KeyEvent.VK_SPACE);
		Character player = player();
		int x = (int) player.getX(), y = (int) player.getY();
		// Each row holds a block under the player, the distance one tick of walking right should
		// cover on it, and the particle class that step should leave last in the player's particle
		// list.
		Object[][] grounds = { { new Sand(x, y), 0.06, SandParticle.class },
				{ new Water(x, y), 0.03, WaterParticle.class }, { new Dirt(x, y), 0.1, DirtParticle.class },
				{ new Lava(x, y), 0.005, LavaParticle.class } };
		for (Object[] ground : grounds) {
			// Added last at the player's spot, so it is the block that decides the ground type
			// there.
			map().getGroundblocks().add((Groundblock) ground[0]);
			waitTicks(1);
			double before = player.getX();
			board.keyPressed(press(KeyEvent.VK_RIGHT));
			waitTicks(1);
			board.keyReleased(press(KeyEvent.VK_RIGHT));
			// For example, on sand one tick moves the player 0.06 and on lava only 0.005; the 1e-9
			// tolerance absorbs floating error in the subtraction.
			assertEquals((Double) ground[1], player.getX() - before, 1e-9);
			ArrayList<?> particles = (ArrayList<?>) get(player, "particles");
			assertEquals(ground[2], particles.get(particles.size() - 1).getClass());
		}
		// still on the lava: it costs a life once the immortal window is over
		waitTicks(60);
		assertEquals(START_LIVES - 1, player.getLives());

		set(player, "x", (double) WIDTH);
		// With x set to WIDTH, one step right must wrap the player to exactly 0.
		board.keyPressed(press(KeyEvent.VK_RIGHT));
		waitTicks(1);
		assertEquals(0, player.getX(), 0);
	}

	@Test
	public void touchedStickIsCountedAndReplaced() throws Exception {
		key(KeyEvent.VK_SPACE);
		// Leaves a single stick, moved onto the player, so the very next tick touches it.
		Object stick = onlyStickAt(player().getX(), player().getY());
		waitTicks(1);
		// The count rises to 1 while the list still holds one stick that is a new object, so the
		// touched stick was replaced and not kept.
		assertEquals(1, get(board, "number_of_sticks"));
		assertEquals(1, list("sticks").size());
		assertFalse(list("sticks").contains(stick));
	}

	@Test
	public void enemyEntersAtAnEdgeWandersShootsAndGoesOffTheMap() throws Exception {
		// Used directly, without a board: a new enemy starts on one of the four map edges.
		Enemy enemy = new Enemy();
		double x = enemy.getX(), y = enemy.getY();
		assertTrue(x == 0 || x == WIDTH || y == 0 || y == HEIGHT);
		assertFalse(enemy.isDead());
		// 5000 moves give the enemy time to leave its start and fire; the test expects exactly 30
		// arrows after them.
		for (int i = 0; i < 5000; i++) {
			enemy.move();
		}
		assertTrue(enemy.getX() != x || enemy.getY() != y);
		assertEquals(30, enemy.getArrows().size());

		set(enemy, "x", -1.0);
		// With x at -1.0 the enemy lies past the left edge, so one board tick takes it out of the
		// list.
		list("enemys").add(enemy);
		board.actionPerformed(null);
		assertFalse(list("enemys").contains(enemy));
	}

	@Test
	public void enemyArrowAndTrapEachCostOneLifeButNotInsideTheImmortalWindow() throws Exception {
		key(KeyEvent.VK_SPACE);
		Character player = player();
		// Dirt under the player keeps the ground harmless, so only the enemy, the arrow and the
		// trap can cost lives here.
		map().getGroundblocks().add(new Dirt((int) player.getX(), (int) player.getY()));
		Enemy enemy = enemyAt(player.getX(), player.getY());
		// 51 empty ticks outlast the immortal window, the same count RulesTest waits before each
		// life can be lost.
		waitTicks(51);
		list("enemys").add(enemy);
		// Two ticks pass with the enemy on the player, and exactly one life is gone after them.
		board.actionPerformed(null);
		board.actionPerformed(null);
		assertEquals(START_LIVES - 1, player.getLives());

		// A lost life opens the window again, so another 51 ticks pass before the next hit can
		// count.
		waitTicks(51);
		// An arrow placed on the player costs a life and is taken out of its enemy's arrow list.
		Arrow arrow = new Arrow(player.getX(), player.getY(), 0);
		enemy = new Enemy();
		enemy.getArrows().add(arrow);
		list("enemys").add(enemy);
		board.actionPerformed(null);
		assertEquals(START_LIVES - 2, player.getLives());
		assertFalse(enemy.getArrows().contains(arrow));

		waitTicks(51);
		// A trap under the player costs a life and is removed from the board's trap list.
		Trap trap = new Trap(player.getX(), player.getY());
		list("traps").add(trap);
		board.actionPerformed(null);
		assertEquals(START_LIVES - 3, player.getLives());
		assertFalse(list("traps").contains(trap));
	}

	@Test
	public void enemyTouchingStickTurnsItIntoTrap() throws Exception {
		key(KeyEvent.VK_SPACE);
		// The one stick and an enemy share the spot (2, 2); one tick must swap the stick for a
		// trap at that exact spot and put a new stick in the list.
		Object stick = onlyStickAt(2, 2);
		list("enemys").add(enemyAt(2, 2));
		board.actionPerformed(null);
		assertFalse(list("sticks").contains(stick));
		assertEquals(1, list("sticks").size());
		Trap trap = (Trap) list("traps").get(0);
		assertEquals(2.0, trap.getX(), 0);
		assertEquals(2.0, trap.getY(), 0);
	}

	@Test
	public void onlyTrapsShownOver100TimesTurnAnEnemyBack() throws Exception {
		key(KeyEvent.VK_SPACE);
		// no sticks, so the enemy makes no second trap to turn it once more
		list("sticks").clear();
		// Before 100 paints an enemy heading over the trap still moves right; after 101 paints the
		// same setup sends it left.
		Trap trap = new Trap(3, 3);
		list("traps").add(trap);
		assertTrue(headingOver(trap) > 0);
		// i runs from 0 to 100, so the board is painted 101 times.
		for (int i = 0; i <= 100; i++) {
			paint(board);
		}
		assertTrue(headingOver(trap) < 0);
	}

	@Test
	public void pauseRestartAndCheatKeys() throws Exception {
		key(KeyEvent.VK_SPACE);
		Character first = player();
		board.keyPressed(press(KeyEvent.VK_RIGHT));
		// P toggles pause: with right held, a paused tick leaves x unchanged and the first tick
		// after unpausing moves the player right.
		key(KeyEvent.VK_P);
		double x = first.getX();
		board.actionPerformed(null);
		assertEquals(x, first.getX(), 0);
		key(KeyEvent.VK_P);
		board.actionPerformed(null);
		assertTrue(first.getX() > x);

		// L adds one life, K clears every enemy and T clears every trap.
		key(KeyEvent.VK_L);
		assertEquals(START_LIVES + 1, first.getLives());
		list("enemys").add(new Enemy());
		key(KeyEvent.VK_K);
		assertTrue(list("enemys").isEmpty());
		list("traps").add(new Trap(1, 1));
		key(KeyEvent.VK_T);
		assertTrue(list("traps").isEmpty());

		set(board, "number_of_sticks", 3);
		// R starts over with a new player at START_LIVES and a stick count of 0, down from the 3
		// set just before.
		key(KeyEvent.VK_R);
		assertNotSame(first, player());
		assertEquals(START_LIVES, player().getLives());
		assertEquals(0, get(board, "number_of_sticks"));
	}

	@Test
	public void frameRateReadoutFollowsTheMeasuredTick() throws Exception {
		// The test expects the 100 ms sleep between two ticks to fall inside the measured span,
		// giving 1e9 / 1e8 = 10 FPS or fewer; one tick right after must read higher.
		board.actionPerformed(null);
		Thread.sleep(100);
		board.actionPerformed(null);
		int slow = Integer.parseInt(FPScounter.getFarmerate().substring("FPS: ".length()));
		assertTrue(slow >= 1 && slow <= 10);
		board.actionPerformed(null);
		assertTrue(Integer.parseInt(FPScounter.getFarmerate().substring("FPS: ".length())) > slow);
	}

	/**
	 * Puts an enemy heading right onto the trap for one tick and answers how far right it went.
	 */
	private double headingOver(Trap trap) throws Exception {
		Enemy enemy = enemyAt(trap.getX(), trap.getY());
		set(enemy, "direction", 0.0);
		// Clearing first leaves this enemy alone for the tick; a positive result means it kept
		// going right, a negative one that it turned back.
		list("enemys").clear();
		list("enemys").add(enemy);
		board.actionPerformed(null);
		return enemy.getX() - trap.getX();
	}

	private Object onlyStickAt(double x, double y) throws Exception {
		// Callers start a game first, so the stick list is not empty; only its first stick is kept
		// and moved.
		Object stick = list("sticks").get(0);
		list("sticks").clear();
		list("sticks").add(stick);
		set(stick, "x", x);
		set(stick, "y", y);
		return stick;
	}

	private Enemy enemyAt(double x, double y) throws Exception {
		Enemy enemy = new Enemy();
		set(enemy, "x", x);
		set(enemy, "y", y);
		return enemy;
	}

	/**
	 * Ticks with no enemies about, so none can reach the player meanwhile.
	 */
	private void waitTicks(int ticks) throws Exception {
		for (int i = 0; i < ticks; i++) {
			list("enemys").clear();
			board.actionPerformed(null);
		}
	}

	/**
	 * A press then a release, for keys that act once such as space, P, R or the cheat keys.
	 */
	private void key(int keycode) {
		board.keyPressed(press(keycode));
		board.keyReleased(press(keycode));
	}

	private KeyEvent press(int keycode) {
		// The same KEY_PRESSED event type is passed to both keyPressed and keyReleased; only the
		// key code differs between calls.
		return new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, keycode, KeyEvent.CHAR_UNDEFINED);
	}

	private Character player() throws Exception {
		return (Character) get(board, "character");
	}

	private Map map() throws Exception {
		return (Map) get(board, "map");
	}

	@SuppressWarnings("unchecked")
	private ArrayList<Object> list(String name) throws Exception {
		// Unchecked cast; the tests only read, add, remove and clear elements, so Object as the
		// element type is enough.
		return (ArrayList<Object>) get(board, name);
	}

	private static BufferedImage paint(Board board) {
		// An off-screen image of the screen's pixel size lets paint run without a window and lets
		// its pixels be read back.
		BufferedImage screen = new BufferedImage(WIDTH_PIXEL, HEIGHT_PIXEL, BufferedImage.TYPE_INT_RGB);
		board.paint(screen.createGraphics());
		return screen;
	}

	private static Board stopped(Board board) throws Exception {
		((Timer) get(board, "timer")).stop();
		return board;
	}

	static Object get(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's exact class, so a field declared in a
		// superclass is not found.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
