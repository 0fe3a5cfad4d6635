/*
 * Checks, without a board, the rules the game rests on: ground lookup on Map, lives and the
 * immortal window on Character, the dead test on Enemy at the map edges, and Score ordering.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * The rules that the game's jobs rest on.
 */
public class RulesTest implements Commons {

	@Test
	public void groundTypeIsTheLastBlockAddedAtASpot() {
		Map map = new Map();
		// An empty map reads as dirt at any spot.
		assertEquals(Groundblock.TYPE_DIRT, map.getGroundType(1, 1));
		map.getGroundblocks().add(new Water(1, 1));
		map.getGroundblocks().add(new Sand(1, 1));
		assertEquals(Groundblock.TYPE_SAND, map.getGroundType(1, 1));
		assertEquals(Groundblock.TYPE_DIRT, map.getGroundType(2, 1));
	}

	@Test
	public void livesAreLostOnlyOutsideTheImmortalWindowAndDeathComesBelowZero() {
		Character character = new Character();
		// A fresh character is inside its immortal window, so this loss does not count.
		character.loseLife();
		assertEquals(START_LIVES, character.getLives());
		// Each round waits 51 moves, loses a life, then tries again after one move, which must not
		// count; the lives run down past 0 to -1, the first value where isDead is true.
		for (int life = START_LIVES - 1; life >= -1; life--) {
			for (int i = 0; i <= 50; i++) {
				character.move();
			}
			character.loseLife();
			character.move();
			character.loseLife();
			assertEquals(life, character.getLives());
			assertEquals(life < 0, character.isDead());
		}
	}

	@Test
	public void enemyIsDeadOnlyPastTheMapEdges() throws Exception {
		Enemy enemy = new Enemy();
		// The first two spots lie exactly on the edges and stay alive; each of the rest lies 0.01
		// beyond one edge.
		double[][] spots = { { 0, 0 }, { WIDTH, HEIGHT }, { -0.01, 1 }, { WIDTH + 0.01, 1 }, { 1, -0.01 },
				{ 1, HEIGHT + 0.01 } };
		for (int i = 0; i < spots.length; i++) {
			BoardTest.set(enemy, "x", spots[i][0]);
			BoardTest.set(enemy, "y", spots[i][1]);
			assertEquals(i >= 2, enemy.isDead());
		}
	}

	@Test
	public void scoresSortHighestFirstAndEqualScoresCompareEqual() {
		Date date = new Date();
		ArrayList<Score> scores = new ArrayList<Score>();
		scores.add(new Score("low", 1, date));
		scores.add(new Score("high", 3, date));
		scores.add(new Score("middle", 2, date));
		Collections.sort(scores);
		assertEquals("high", scores.get(0).getName());
		assertEquals("middle", scores.get(1).getName());
		assertEquals("low", scores.get(2).getName());
		// Equal scores compare as 0 whatever the names.
		assertTrue(scores.get(0).compareTo(new Score("other", 3, date)) == 0);
		assertFalse(scores.get(2).compareTo(scores.get(0)) < 0);
	}
}
