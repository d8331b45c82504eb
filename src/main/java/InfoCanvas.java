import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * About screen: a header image over the menu background and a scrollable text read from
 * /Info.txt, with a MENU command to go back.
 */
public final class InfoCanvas extends Canvas implements CommandListener
{
	private Image menuBackground, textBarImage, infoImage;
	private int screenWidth = 0;
	private Command menuCommand;

	private MainMIDlet midlet;
	private ScrollableTextBox textView = null;

	public InfoCanvas(MainMIDlet midlet)
	{
		this.midlet = midlet;
		menuCommand = new Command("MENU", Command.OK, 4);
		// Called before getWidth and getHeight, so both measure the whole screen rather than the
		// area left beside a title or command bar.
		setFullScreenMode(true);
		screenWidth = getWidth();

		try {
			menuBackground = Image.createImage("/menu_bg.png");
			textBarImage = Image.createImage("/text_bar.png");
			infoImage = Image.createImage("/info.png");
		} catch (Exception e) {

		}

		// The box sits under the header with a gap of the header's height below it. For example, a
		// 24-pixel header on a 220-pixel screen gives a box from y 24 that is 172 high.
		textView = new ScrollableTextBox(this.midlet.contentFont, ResourceUtils.readResource("/Info.txt", this),
			null, textBarImage, 1, 0, 2, true, true);
		// As on the disclaimer screen: below the header, with a gap of the same height at the bottom.
		textView.setBounds(0, infoImage.getHeight(), screenWidth, getHeight() - 2 * infoImage.getHeight());
		addCommand(menuCommand);
		setCommandListener(this);
	}

	public final void paint(Graphics g) {

		g.setColor(0xffffff);
		// Both images are centred across the width. An image wider than the screen gets a negative
		// x and is cut equally on both sides.
		g.drawImage(menuBackground, (screenWidth - menuBackground.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(infoImage, (screenWidth - infoImage.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);

		// Drawn last so that the text lies over the background and header.
		textView.render(g, 2, true);
	}

	public final void commandAction(Command c, Displayable arg1)
	{
		if(c==menuCommand)
		{
			midlet.MainMenu_Call();
		}
	}

	public final void keyRepeated(int i)
	{
		// A held key scrolls like repeated presses, but only where the device reports repeat
		// events.
		if(hasRepeatEvents())
		{
			keyPressed(i);
		}
	}

	public final void keyPressed(int keyCode) {

		textView.handleKey(keyCode);
		// Repaints after every key so that a scroll shows at once.
		repaint();
	}
}
