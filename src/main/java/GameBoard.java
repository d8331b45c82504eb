/*
 * Runs a sliding-tile puzzle on a full-screen canvas. The constructor loads one image and title
 * per line of puzzles.txt. setupPuzzle cuts the current image into an n-by-n grid, with n taken
 * from gridSizes by level, and scrambles it by random legal moves of the blank. paint then draws
 * each tile's source region at its current cell. Board state is kept twice: tiles[col][row] gives
 * the tile number in each cell, and tileCols/tileRows give each tile's cell, so every move updates
 * both. Tile number n*n-1 is the blank, and the current puzzle index is shared with the midlet as
 * midlet.yCurrent.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class GameBoard extends Canvas implements CommandListener {

	private MainMIDlet midlet;

	private Random random;

	/**
	 * Cell grid indexed [col][row]; each cell holds a tile number, and tile k belongs at col k %
	 * n, row k / n.
	 */
	private int[][] tiles;

	/**
	 * Current column of each tile number; together with tileRows it must stay the inverse of
	 * tiles.
	 */
	private int[] tileCols;

	private int[] tileRows;

	private int puzzleIndex = 0;

	/**
	 * 0 while playing; paint sets 5 on a win and setupPuzzle sets 0 again; keyPressed also accepts
	 * 1.
	 */
	private int state;

	private Image[] images;

	/**
	 * Tiles per side for levels 0..3; levelIndex indexes this array.
	 */
	private static int[] gridSizes = { 3, 5, 7, 9 };

	private int levelIndex = 0;

	private int puzzleCount;

	private String[] titles;

	private String[] imageFiles;

	private int selCol;

	private int selRow;

	private int tileW;

	private int tileH;

	private int offsetX;

	private int offsetY;

	private int screenW;

	private int screenH;

	/**
	 * Left edge within the image of the region cut into tiles, which centres that region when the
	 * image is larger than the grid.
	 */
	private int imageOffsetX;

	private int imageOffsetY;

	private Command backCommand;

	private Alert winAlert;

	private Display display;

	GameBoard(MainMIDlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		screenH = getHeight();
		screenW = getWidth();
		backCommand = new Command("BACK", Command.OK, 5);

		random = new Random(System.currentTimeMillis());
		// Each line must hold a comma: the file name comes before the first comma and the title
		// after it.
		String data = ResourceUtils.readResource("puzzles.txt", this);
		String[] lines = ResourceUtils.splitLines(data);
		images = new Image[lines.length];
		titles = new String[images.length];
		imageFiles = new String[images.length];
		puzzleCount = images.length;
		for (int i = 0; i < titles.length; i++) {
			int separatorIndex = lines[i].indexOf(",");
			imageFiles[i] = lines[i].substring(0, separatorIndex);
			titles[i] = lines[i].substring(separatorIndex + 1);
			try {
				// A failed load is only logged, which leaves that image slot null.
				images[i] = Image.createImage("/" + imageFiles[i]);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// setupPuzzle writes midlet.yCurrent, so midlet must already be set here.
		setupPuzzle(levelIndex, puzzleIndex);
		selCol = 0;
		selRow = 0;
		state = 0;
		computeLayout();
	}

	/**
	 * Tile size comes from the image side if it is narrower than the screen, else from the screen
	 * side, divided by n. Example: image 240 wide, screen 176, n 3 gives tileW = 176/3 = 58,
	 * offsetX = (176-174)/2 = 1 and imageOffsetX = (240-174)/2 = 33, so the grid shows the image's
	 * centre 174 pixels.
	 */
	private void computeLayout() {
		if (images[puzzleIndex].getWidth() < screenW) {
			tileW = images[puzzleIndex].getWidth() / gridSizes[levelIndex];
		} else {
			tileW = screenW / gridSizes[levelIndex];

		}
		if (images[puzzleIndex].getHeight() < screenH) {
			tileH = images[puzzleIndex].getHeight() / gridSizes[levelIndex];
		} else {
			tileH = screenH / gridSizes[levelIndex];
		}
		offsetX = (screenW - tileW * gridSizes[levelIndex]) / 2;
		offsetY = (screenH - tileH * gridSizes[levelIndex]) / 2;
		imageOffsetX = (images[puzzleIndex].getWidth() - tileW
				* gridSizes[levelIndex])
				/ 2;
		imageOffsetY = (images[puzzleIndex].getHeight() - tileH
				* gridSizes[levelIndex])
				/ 2;
	}

	/**
	 * Restart: state 0 and a freshly shuffled puzzle midlet.yCurrent of the current level.
	 */
	public final void reset() {
		// Reads the puzzle index from midlet.yCurrent, which GameState's LEFT/RIGHT keys may have
		// changed since the last setupPuzzle.
		setupPuzzle(levelIndex, midlet.yCurrent);
	}

	public final void initCommands() {

		addCommand(backCommand);
		setCommandListener(this);
	}

	/**
	 * Advances the puzzle index with wrap-around, and when it wraps to 0 the level also rises by
	 * one, modulo 4. Example with 9 puzzles: index 8 gives (8+1)%9 = 0, so level 1 becomes level 2
	 * on puzzle 0.
	 */
	private void nextPuzzle() {
		if ((puzzleIndex + 1) % imageFiles.length != 0)// not the last puzzle
		{
			setupPuzzle(levelIndex, (puzzleIndex + 1) % imageFiles.length);
			if (levelIndex > 3) {
				levelIndex = 0;
			}
		} else {
			setupPuzzle((levelIndex + 1) % 4, (puzzleIndex + 1)
					% imageFiles.length); // next level, puzzle index 0
			if (levelIndex > 3) {
				levelIndex = 0;
			}

		}
	}

	/**
	 * 
	 * @param newLevel
	 *            int
	 * @param newPuzzle
	 *            int
	 */
	public final void setupPuzzle(int newLevel, int newPuzzle) {
		System.out.println("yI.........." + newPuzzle);
		// Stores the index on the midlet first, so reset and GameState see the puzzle now shown.
		midlet.yCurrent = newPuzzle;
		levelIndex = newLevel;
		puzzleIndex = newPuzzle;
		state = 0;
		selCol = 0;
		selRow = 0;
		int tileCount = gridSizes[levelIndex] * gridSizes[levelIndex];
		// Layout depends on levelIndex and puzzleIndex, so it runs after both are set and before
		// any tile is moved.
		computeLayout();
		tiles = new int[gridSizes[levelIndex]][gridSizes[levelIndex]];
		tileCols = new int[tileCount];
		tileRows = new int[tileCount];
		// Lays the tiles out solved: tile i goes to col i % n, row i / n, so with n 3 tile 7 lands
		// at col 1, row 2.
		for (int i = 0; i < tileCols.length; i++) {
			tileCols[i] = i % gridSizes[levelIndex];
			tileRows[i] = i / gridSizes[levelIndex];
			tiles[tileCols[i]][tileRows[i]] = i;
		}

		// Shuffle by moving the blank tile randomly.
		int mo = 0;
		// Only legal moves count, each adding 3 toward tileCount*5, so the loop makes
		// ceil(5*tileCount/3) moves: 15 for 3x3 and 42 for 5x5. It starts from the solved layout
		// and moves only the blank, so the result stays solvable.
		while (mo < tileCount * 5) {
			switch (random.nextInt(4)) {
			case 0:
				if (tileRows[tileCount - 1] > 0) {
					moveBlankUp();
					mo += 3;
				}
				break;
			case 1:
				if (tileRows[tileCount - 1] < gridSizes[levelIndex] - 1) {
					moveBlankDown();
					mo += 3;
				}
				break;
			case 2:
				if (tileCols[tileCount - 1] < gridSizes[levelIndex] - 1) {
					moveBlankRight();
					mo += 3;
				}
				break;
			case 3:
				if (tileCols[tileCount - 1] > 0) {
					moveBlankLeft();
					mo += 3;
				}
				break;
			}
		}
	}

	/**
	 * 
	 * @return boolean
	 */
	private boolean isSolved() {
		// Returns true only when every cell holds its own index col + row*n, which means the blank
		// must also be back at the bottom-right.
		for (int row = 0; row < gridSizes[levelIndex]; row++) {
			for (int col = 0; col < gridSizes[levelIndex]; col++) {
				if (tiles[col][row] != col + row * gridSizes[levelIndex]) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Swaps the blank with the tile above it. It reads that tile number first, writes the blank
	 * into that cell and the tile into the blank's old cell, then updates both rows in tileRows.
	 * Callers must check that the blank is not on row 0; the other three moves use the same steps
	 * along their own axis.
	 */
	private void moveBlankUp() {
		int temp;
		int tileCount = gridSizes[levelIndex] * gridSizes[levelIndex];
		temp = tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1] - 1];
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1] - 1] = tileCount - 1;
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1]] = temp;
		tileRows[temp] = tileRows[tileCount - 1];
		tileRows[tileCount - 1]--;
		repaint();
	}

	private void moveBlankDown() {
		int temp;
		int tileCount = gridSizes[levelIndex] * gridSizes[levelIndex];
		temp = tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1] + 1];
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1] + 1] = tileCount - 1;
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1]] = temp;
		tileRows[temp] = tileRows[tileCount - 1];
		tileRows[tileCount - 1]++;
		repaint();
	}

	private void moveBlankLeft() {
		int temp;
		int tileCount = gridSizes[levelIndex] * gridSizes[levelIndex];
		temp = tiles[tileCols[tileCount - 1] - 1][tileRows[tileCount - 1]];
		tiles[tileCols[tileCount - 1] - 1][tileRows[tileCount - 1]] = tileCount - 1;
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1]] = temp;
		tileCols[temp] = tileCols[tileCount - 1];
		tileCols[tileCount - 1]--;
		repaint();
	}

	private void moveBlankRight() {
		int temp;
		int tileCount = gridSizes[levelIndex] * gridSizes[levelIndex];
		temp = tiles[tileCols[tileCount - 1] + 1][tileRows[tileCount - 1]];
		tiles[tileCols[tileCount - 1] + 1][tileRows[tileCount - 1]] = tileCount - 1;
		tiles[tileCols[tileCount - 1]][tileRows[tileCount - 1]] = temp;
		tileCols[temp] = tileCols[tileCount - 1];
		tileCols[tileCount - 1]++;
		repaint();
	}

	public final void paint(Graphics g) {
		if (isSolved()) {

			// On a win, the grid region of the image is drawn whole and the win alert is shown in
			// place of the tiles.
			state = 5;
			g.drawImage(images[puzzleIndex], offsetX, offsetY, 0);
			g.drawRegion(images[puzzleIndex], imageOffsetX, imageOffsetY, tileW
					* gridSizes[levelIndex], tileH * gridSizes[levelIndex],
					0, offsetX, offsetY, 0);
			showWinAlert();
			return;
		}
		// Fills a frame one pixel wider on each side; it shows through the one-pixel gaps left by
		// drawing tiles tileW-1 by tileH-1, and at the blank's cell.
		g.fillRect(offsetX - 1, offsetY - 1, tileW * gridSizes[levelIndex] + 2,
				tileH * gridSizes[levelIndex] + 2);

		// Draw the tiles in proper positions.
		int gridSize = gridSizes[levelIndex];
		for (int x = 0; x < gridSize; x++) {
			for (int y = 0; y < gridSize; y++) {

				// Tile x + y*n is cut from its solved place (x, y) in the image and drawn at the
				// cell that tileCols/tileRows give it; tile n*n-1, the blank, is skipped.
				if (x != gridSize - 1 || y != gridSize - 1) { // Leave the last
															  // image out to
															  // give space
					g.drawRegion(images[puzzleIndex], imageOffsetX + x * tileW,
							imageOffsetY + y * tileH, tileW - 1,
							tileH - 1, 0, offsetX + tileCols[x + y
									* gridSize]
									* tileW, offsetY
									+ tileRows[x + y * gridSize] * tileH, 0);

				}

			}
		}

		// Outlines the selected cell as the cursor.
		g.setColor(0xFFFF);
		g.drawRect(offsetX + selCol * tileW, offsetY + selRow * tileH, tileW
				- 1, tileH);

	}

	/**
	 * Keys drive the board in states 0 and 1, on press, as in the menus that open it. State 5 shows
	 * the win alert again; setupPuzzle clears it for the next puzzle.
	 */
	protected final void keyPressed(int keyCode) {
		if (state == 0) {
			handleKey(keyCode);
		} else if (state == 5) {
			showWinAlert();
		} else if (state == 1) {
			handleKey(keyCode);
		}
	}

	private void handleKey(int keyCode) {
		// At an edge the cursor stays put and nothing repaints.
		int keyAction = getGameAction(keyCode);
		switch (keyAction) {
		case UP:
			if (selRow > 0) {
				selRow--;
				repaint();
				return;
			}
			break;
		case LEFT:
			if (selCol > 0) {
				selCol--;
				repaint();
				return;
			}
			break;
		case RIGHT:
			if (selCol < gridSizes[levelIndex] - 1) {
				selCol++;
				repaint();
				return;
			}
			break;
		case DOWN:
			if (selRow < gridSizes[levelIndex] - 1) {
				selRow++;
				repaint();
				return;
			}
			break;
		// FIRE slides the selected tile into the blank if the two are side by side. For example,
		// with the blank at col 1, row 2 and the cursor at col 1, row 1, the first test matches
		// and the blank moves up. Any other cursor cell changes nothing, but the win check still
		// runs.
		case FIRE:
			if (selRow == tileRows[gridSizes[levelIndex]
					* gridSizes[levelIndex] - 1]
					- 1
					&& selCol == tileCols[gridSizes[levelIndex]
							* gridSizes[levelIndex] - 1]) {
				moveBlankUp();
			} else if (selRow == tileRows[gridSizes[levelIndex]
					* gridSizes[levelIndex] - 1]
					+ 1
					&& selCol == tileCols[gridSizes[levelIndex]
							* gridSizes[levelIndex] - 1]) {
				moveBlankDown();
			} else if (selCol == tileCols[gridSizes[levelIndex]
					* gridSizes[levelIndex] - 1]
					- 1
					&& selRow == tileRows[gridSizes[levelIndex]
							* gridSizes[levelIndex] - 1]) {
				moveBlankLeft();
			} else if (selCol == tileCols[gridSizes[levelIndex]
					* gridSizes[levelIndex] - 1]
					+ 1
					&& selRow == tileRows[gridSizes[levelIndex]
							* gridSizes[levelIndex] - 1]) {
				moveBlankRight();
			}
			if (isSolved()) {
				showWinAlert();
				return;
			}
			break;
		// Any other action, including keys with no game action, returns to the main menu.
		default:
			midlet.MainMenu_Call();
			break;
		}

	}

	/**
	 * 
	 * @param i
	 *            int
	 */
	public final void selectPuzzle(int i) {
		// Indexes at or past the number of loaded puzzles are ignored; a valid one restarts the
		// current level on that puzzle and brings this canvas forward.
		if (i < puzzleCount) {
			setupPuzzle(levelIndex, i);
			Display.getDisplay(midlet).setCurrent(this);
			repaint();
		}
	}

	private void showWinAlert() {

		String message = "CONGRATULATION";

		// The alert is built once and reused. With a FOREVER timeout it stays until dismissed,
		// after which the display returns to this canvas.
		if (winAlert == null) // No Alert object exists, so create one.
		{
			winAlert = new Alert("YOU HAVE WON");
			winAlert.setTimeout(Alert.FOREVER);

			winAlert.setType(AlertType.INFO);
		}

		// Set the text of this alert.
		winAlert.setString(message);
		display = Display.getDisplay(midlet);
		// Play the alert sound.
		AlertType.INFO.playSound(display);
		if (winAlert != null) // A valid Alert object exists, so show it.
		{
			display.setCurrent(winAlert, this);
		}

		// Moves on to the next puzzle at once, so the board behind the alert is already
		// reshuffled.
		nextPuzzle();

	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			midlet.MainMenu_Call();
		}
	}
}
