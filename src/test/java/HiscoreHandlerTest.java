/*
 * Writes a full table through HiscoreHandler to a file in a temporary folder and reads it back
 * with a second handler, checking the size cap, the order, the date and that an empty name
 * survives. A second test points the handler at a directory, so saving must fail.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The high score table as Board's game over fills it and the menu reads it back at the next start.
 */
public class HiscoreHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedScoresKeepTheBest100AndReadBackBestFirst() {
		String filename = new File(folder.getRoot(), "high.score").getPath();
		HiscoreHandler hiscore = new HiscoreHandler(filename);
		assertEquals(0, hiscore.size());
		// MAX + 1 scores, 0 to MAX, so one must be dropped: 0 goes, leaving 1 to MAX, and score 1
		// carries the empty name.
		for (int i = 0; i <= MAX; i++) {
			hiscore.setScore(i == 1 ? "" : "player" + i, i);
		}
		assertTrue(hiscore.saveScores());

		HiscoreHandler loaded = new HiscoreHandler(filename);
		assertEquals(MAX, loaded.size());
		assertEquals("player" + MAX, loaded.getScore(0).getName());
		assertEquals("" + MAX, loaded.getScore(0).getScore());
		assertEquals(hiscore.getScore(0).getDate(), loaded.getScore(0).getDate());
		assertEquals("", loaded.getScore(MAX - 1).getName());
		assertEquals("1", loaded.getScore(MAX - 1).getScore());
	}

	@Test
	public void saveScoresAnswersFalseWhenTheFileCannotBeWritten() {
		// The path names the folder itself, which cannot be opened as a file for writing.
		HiscoreHandler hiscore = new HiscoreHandler(folder.getRoot().getPath());
		hiscore.setScore("player", 1);
		assertFalse(hiscore.saveScores());
	}

	private static final int MAX = Commons.MAXHIGHSCORES;
}
