import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Restart, play and win, the Level menu and the picture browser, driven through the running MIDlet. */
public class PuzzleTest extends Phone {
	/**
	 * The key code of the 0 key, which the board takes as no move.
	 */
	static final int PICTURE_1 = 0xFFC8C8, PICTURE_9 = 0xB4FFE1, NO_GAME_ACTION = '0';

	/** Moves the gap only up and down, so the odd count of shuffle moves leaves it one above home. */
	static class UpDown extends Random {
		int draws;

		public int nextInt(int bound) {
			// Ignores the bound. Draws alternate 0, 1, 0, 1, so each pair of shuffle moves cancels
			// out.
			return draws++ % 2;
		}
	}

	/** Moves the gap left twice, then up and down: 15 moves leave it at column 0, row 1. */
	static class LeftLeftThenUpDown extends UpDown {
		public int nextInt(int bound) {
			// draws is read after its increment, so the third call returns 3 % 2 = 1: the up-down
			// phase starts with 1, where UpDown starts with 0.
			return draws++ < 2 ? 3 : draws % 2;
		}
	}

	GameBoard restart() throws Exception {
		launchToMenu();
		press(FIRE);
		return await(GameBoard.class);
	}

	static int[][] tiles(GameBoard board) throws Exception {
		// Indexed [column][row]. On 3x3 the value 8 marks the gap.
		return (int[][]) field(board, "tiles").get(board);
	}

	/** Sets up a puzzle shuffled by UpDown: the gap sits one cell above the bottom-right corner. */
	static void gapAboveHome(GameBoard board, int level, int puzzle) throws Exception {
		field(board, "random").set(board, new UpDown());
		serially(() -> board.setupPuzzle(level, puzzle));
	}

	@Test
	public void restartShowsAShuffledBoardAndBackOrAnyOtherKeyReturns() throws Exception {
		GameBoard board = restart();
		assertNotEquals(8, tiles(board)[2][2]); // 15 shuffle moves never leave the gap at home
		command("BACK");
		field(board, "random").set(board, new LeftLeftThenUpDown());
		press(FIRE); // Restart: the gap ends next to the cursor at 0,0, and the release of FIRE moves nothing
		assertEquals(8, tiles(await(GameBoard.class))[0][1]);
		command("BACK");
		press(FIRE);
		await(GameBoard.class);
		press(NO_GAME_ACTION);
		assertNotNull(await(MainMenuCanvas.class));
	}

	@Test
	public void playSlidesTheLastTileHomeAndWinning() throws Exception {
		GameBoard board = restart();
		command("BACK");
		field(board, "random").set(board, new UpDown());
		press(FIRE); // Restart again, shuffled by UpDown
		await(GameBoard.class);
		// The cursor ends on the bottom-right corner, below the gap, and FIRE moves that tile up,
		// leaving the gap at home.
		press(RIGHT, RIGHT, DOWN, DOWN, FIRE);
		assertEquals("YOU HAVE WON", await(Alert.class).getTitle());
		// The puzzle index has moved on from 0 to 1.
		assertEquals(1, midlet.yCurrent); // the next puzzle is set up
	}

	@Test
	public void aBoardPaintedSolvedIsWonOnceAndTheNextIsPlayed() throws Exception {
		GameBoard board = restart();
		gapAboveHome(board, 2, 8); // 82 moves up and down leave the 7x7 board solved
		await(Alert.class);
		command("OK");
		await(GameBoard.class);
		press(RIGHT);
		// The cursor starts again at column 0 on the next board and still takes keys after the
		// alert.
		assertEquals(1, field(board, "selCol").get(board));
		// After puzzle 8 of level 2 comes level 3, puzzle 0.
		assertEquals(3, field(board, "levelIndex").get(board));
		assertEquals(0, midlet.yCurrent);
	}

	@Test
	public void levelRowsOpenTheFourBoardSizesAndTheLastReturnsToOptions() throws Exception {
		launchToMenu();
		// Rows 0 to 3 give board sizes 3, 5, 7 and 9. Row 4 goes back to Options. Each round
		// starts again from the main menu.
		for (int row = 0; row <= 4; row++) {
			press(DOWN, FIRE);
			await(OptionCanvas.class);
			press(DOWN, FIRE);
			await(SizeMenuCanvas.class);
			pressTimes(DOWN, row);
			press(FIRE);
			if (row == 4) {
				assertNotNull(await(OptionCanvas.class));
				return;
			}
			assertEquals(new int[] { 3, 5, 7, 9 }[row], tiles(await(GameBoard.class)).length);
			press(NO_GAME_ACTION);
			await(MainMenuCanvas.class);
		}
	}

	@Test
	public void browserStopsAtBothEndsOpensThePictureShownAndBackReturns() throws Exception {
		launchToMenu();
		press(DOWN, FIRE);
		await(OptionCanvas.class);
		press(FIRE); // Image: the release of FIRE must not open a puzzle
		await(GameState.class);
		assertEquals(PICTURE_1, pixel(88, 110));
		press(LEFT);
		assertEquals(0, midlet.yCurrent);
		// Nine presses from picture 0 stop at 8, so the last press does nothing.
		pressTimes(RIGHT, 9);
		assertEquals(8, midlet.yCurrent);
		assertEquals(PICTURE_9, pixel(88, 110));
		press(LEFT, FIRE);
		await(GameBoard.class);
		assertEquals(7, midlet.yCurrent);
		assertEquals(7, field(current(), "puzzleIndex").get(current()));
		press(NO_GAME_ACTION);
		await(MainMenuCanvas.class);
		press(DOWN, FIRE);
		await(OptionCanvas.class);
		press(FIRE);
		command("BACK");
		assertNotNull(await(OptionCanvas.class));
		// Gives the browser's repaint thread time to end before the thread stacks are read.
		Thread.sleep(300);
		assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(
				stack -> Arrays.toString(stack).contains("GameState.run"))); // no visit leaves its repaint thread
	}

	@Test
	public void blankMovesKeepTheViewsInStepAndFireAwayFromTheGapChangesNothing() throws Exception {
		GameBoard board = restart();
		serially(() -> board.setupPuzzle(3, 0)); // 135 random moves of the gap on 9x9
		assertInStep(board);
		gapAboveHome(board, 3, 0);
		String before = Arrays.deepToString(tiles(board));
		press(FIRE); // the cursor at 0,0 is far from the gap
		assertEquals(before, Arrays.deepToString(tiles(board)));
		// Eight RIGHT and six DOWN take the cursor to column 8, row 6, just above the gap at
		// column 8, row 7.
		pressTimes(RIGHT, 8);
		pressTimes(DOWN, 6);
		press(FIRE, LEFT, FIRE); // the tile above the gap slides down, then the one to its left
		// 80 = 9 × 9 − 1 is the gap on 9x9. 62 = row 6 × 9 + column 8 is the tile that sat above
		// it.
		assertEquals(80, tiles(board)[7][6]);
		assertEquals(62, tiles(board)[8][7]);
		assertInStep(board);
	}

	static void assertInStep(GameBoard board) throws Exception {
		int[] cols = (int[]) field(board, "tileCols").get(board);
		int[] rows = (int[]) field(board, "tileRows").get(board);
		for (int i = 0; i < cols.length; i++) {
			// tileCols and tileRows give each tile's cell and must stay the inverse of tiles.
			assertEquals(i, tiles(board)[cols[i]][rows[i]]);
		}
	}

	@Test
	public void cursorStopsAtTheEdges() throws Exception {
		GameBoard board = restart();
		press(UP, LEFT);
		assertEquals(0, field(board, "selCol").get(board));
		assertEquals(0, field(board, "selRow").get(board));
		// Three presses from 0 on a 3x3 board stop at 2.
		pressTimes(RIGHT, 3);
		pressTimes(DOWN, 3);
		assertEquals(2, field(board, "selCol").get(board));
		assertEquals(2, field(board, "selRow").get(board));
	}

	@Test
	public void afterTheLastPuzzleOfLevelThreeComesPuzzleZeroOfLevelZero() throws Exception {
		GameBoard board = restart();
		gapAboveHome(board, 3, 8);
		// Moves the cursor to the corner, column 8, row 8, below the gap. Winning the last puzzle
		// wraps to the first.
		pressTimes(RIGHT, 8);
		pressTimes(DOWN, 8);
		press(FIRE);
		await(Alert.class);
		assertEquals(0, field(board, "levelIndex").get(board));
		assertEquals(0, midlet.yCurrent);
	}
}
