/*
 * Draws a splash screen whose label and centred image are both chosen by midlet.yCurrent, with the
 * label placed 2 pixels above the bottom edge.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas2 extends Canvas
{
	private int          flashing;
	private int width;
	private int          height;
	private String[] labels  = null;
	private Image[]      images = {
		null };

	private int        flashDuration = 500;
	private long       startTime     = 0;

	private MainMIDlet midlet;

	public SplashCanvas2 (MainMIDlet midlet, GameState gameState, String [] label,Image[] images, int screenHeight)
	{
		this.midlet = midlet;
		width= getWidth();
		// The height comes from the caller rather than the canvas, so the fill and the label
		// position follow the given value.
		height= screenHeight;
		this.labels=label;
		this.images=images;
	}

	public final void paint (Graphics g)
	{
		g.fillRect(0, 0, width, height);
		g.setColor(0, 0, 255);
		g.drawString(labels[midlet.yCurrent],
				(width / 2), (height - 2), Graphics.BOTTOM
					| Graphics.HCENTER);
		// While flashing is nonzero, the image is drawn without a null check and paint returns
		// early. flashing goes back to 0 once curTime reaches flashDuration.
		if (flashing != 0)
		{
			int curTime;
			if ((curTime = (int) System.currentTimeMillis()) > flashDuration)
				curTime = flashDuration;

			g.drawImage(images[midlet.yCurrent],
				(width / 2), (height / 2), Graphics.VCENTER
					| Graphics.HCENTER);

			g.drawImage(images[midlet.yCurrent],
				(width / 2), (height / 2), Graphics.VCENTER
					| Graphics.HCENTER);

			if (curTime >= flashDuration)
				flashing = 0;

			return;
		}

		// Otherwise a null image leaves only the fill and the label.
		if (images[midlet.yCurrent] != null) {
			System.out.println("mid.yCurrent" + midlet.yCurrent);
			g.drawImage(images[midlet.yCurrent],
				(width / 2), (height / 2), Graphics.VCENTER
					| Graphics.HCENTER);
			} 

	}

	
}
