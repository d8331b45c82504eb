/*
 * Shows a menu of five rows: four puzzle sizes and a back entry, drawn as label images on bars
 * stacked downward from a quarter of the screen height. UP and DOWN move the selection with
 * wrap-around and repaint. Paint records the size string of the highlighted row. FIRE reads that
 * string to either set up the shared game board and show the game canvas, or leave through the
 * midlet's option screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SizeMenuCanvas extends Canvas implements CommandListener
{
	private MainMIDlet midlet;

	private int selected = 0;

	private String selectedSize = null;

	private Image menuBackground, headerImage, blankImage, selectionImage;

	private Image image3x3, image5x5, image9x9, image7x7, backImage;

	private GameBoard board = null;

	private int screenWidth = 0, screenHeight = 0;

	SizeMenuCanvas(MainMIDlet midlet)
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		// The board reference is taken once here, so the midlet's gameCanvas must already be set
		// when this menu is built.
		board = this.midlet.gameCanvas;
		// One try loads every image, so a failed load leaves that image and all later ones null.
		try
		{
			menuBackground = Image.createImage("/menu_bg.png");
			headerImage = Image.createImage("/menu_header.png");

			selectionImage = Image.createImage("/selaction_bar.png");

			blankImage = Image.createImage("/non.png");

			image3x3 = Image.createImage("/3x3.png");

			image5x5 = Image.createImage("/5x5.png");

			image7x7 = Image.createImage("/7x7.png");

			image9x9 = Image.createImage("/9x9.png");

			backImage = Image.createImage("/back.png");

		} catch (Exception e)
		{

		}
	}

	protected final void paint(Graphics g)
	{
		g.drawImage(menuBackground, (screenWidth - menuBackground.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);

		g.drawImage(headerImage, screenWidth / 3, 0x00, Graphics.LEFT | Graphics.TOP);

		// Row k starts at screenHeight / 4 plus k times the selection bar height. A 320-pixel
		// screen with 40-pixel bars puts the rows at 80, 120, 160, 200 and 240.
		g.drawImage(blankImage, 0, (screenHeight / 4), Graphics.LEFT | Graphics.TOP);
		g.drawImage(blankImage, 0, (screenHeight / 4) + (1 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(blankImage, 0, (screenHeight / 4) + (2 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(blankImage, 0, (screenHeight / 4) + (3 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(blankImage, 0, (screenHeight / 4) + (4 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

		// Each row index gets a fixed string that FIRE compares against, and index 4 is the back
		// row.
		if (selected == 0)
		{
			g.drawImage(selectionImage, 0, (screenHeight / 4), Graphics.LEFT | Graphics.TOP);

			// selectedSize is set only while painting, so FIRE first does any pending paint.
			selectedSize = "3x3";
		} else if (selected == 1)
		{
			g.drawImage(selectionImage, 0, (screenHeight / 4) + (1 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

			selectedSize = "6x6";
		} else if (selected == 2)
		{
			g.drawImage(selectionImage, 0, (screenHeight / 4) + (2 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

			selectedSize = "9x9";
		} else if (selected == 3)
		{
			g.drawImage(selectionImage, 0, (screenHeight / 4) + (3 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

			selectedSize = "12x12";
		} else if (selected == 4)
		{
			g.drawImage(selectionImage, 0, (screenHeight / 4) + (4 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

			selectedSize = "cancle";
		}

		// Each label image is drawn at the left edge and centred vertically on its bar.
		g.drawImage(image3x3, 0, (screenHeight / 4) + ((selectionImage.getHeight() - image3x3.getHeight()) / 2),
					Graphics.LEFT | Graphics.TOP);
		g.drawImage(image5x5, 0, (screenHeight / 4) + ((selectionImage.getHeight() - image5x5.getHeight()) / 2)
			+ (1 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(image7x7, 0, (screenHeight / 4) + ((selectionImage.getHeight() - image7x7.getHeight()) / 2)
			+ (2 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(image9x9, 0, (screenHeight / 4) + ((selectionImage.getHeight() - image9x9.getHeight()) / 2)
			+ (3 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);
		g.drawImage(backImage, 0, (screenHeight / 4) + ((selectionImage.getHeight() - backImage.getHeight()) / 2)
			+ (4 * selectionImage.getHeight()), Graphics.LEFT | Graphics.TOP);

	}

	public final void keyPressed(int keyCode)
	{
		int gameAction = getGameAction(keyCode);
		switch (gameAction)
		{

		// The selection wraps, so UP from row 0 goes to row 4 and DOWN from row 4 goes to row 0.
		case UP:
			selected--;
			if (selected == -1)
			{
				selected = 4;
			}
			repaint();
			break;

		case FIRE:
			// yCurrent is reset to 0 first, so startGame passes it to setupPuzzle as 0.
			midlet.yCurrent = 0;
			serviceRepaints();

			System.out.println("mid.yCurrent inside level Class......." + midlet.yCurrent);
			if (selectedSize.equals("3x3"))
			{
				System.out.println("m_iCounter" + selected);
				startGame(selected);
			} else if (selectedSize.equals("6x6"))
			{
				startGame(selected);

			} else if (selectedSize.equals("9x9"))
			{
				startGame(selected);

			} else if (selectedSize.equals("12x12"))
			{
				startGame(selected);

			} else if (selectedSize.equals("cancle"))
			{
				// The back row goes to the midlet's option screen and returns before the game
				// canvas would be shown.
				midlet.option();
				return;

			}
			Display.getDisplay(midlet).setCurrent(midlet.gameCanvas);
			break;

		case DOWN:
			selected++;
			if (selected == 5)
			{
				selected = 0;
			}
			repaint();
			break;
		}
	}

	/**
	 * Rows 0 to 3 pass their own index to setupPuzzle, and any other value does nothing.
	 */
	private void startGame(int selected)
	{
		switch (selected)
		{
		case 0:
			board.setupPuzzle(selected, midlet.yCurrent);
			break;
		case 1:
			board.setupPuzzle(selected, midlet.yCurrent);
			break;
		case 2:
			board.setupPuzzle(selected, midlet.yCurrent);
			break;
		case 3:
			board.setupPuzzle(selected, midlet.yCurrent);
			break;

		}
	}

	/**
	 * Any command returns to the main menu; this class adds no command itself.
	 */
	public final void commandAction(Command arg0, Displayable arg1)
	{
		midlet.MainMenu_Call();
	}
}
