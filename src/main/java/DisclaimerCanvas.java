/*
 * Shows a full-screen disclaimer: a header image over the menu background, with the text of the
 * Disclaimer.txt resource in a ScrollableTextBox below the header. Key presses go to the text box
 * and are each followed by a repaint, and the MENU command hands control back to the midlet's main
 * menu.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DisclaimerCanvas extends Canvas implements CommandListener        
{
	private Image menuBackground, textBarImage, disclaimerImage;
	private int screenWidth = 0, screenHeight = 0;
	private Command menuCommand;

	private MainMIDlet midlet;
	private ScrollableTextBox textView = null;

	public DisclaimerCanvas(MainMIDlet midlet)
	{
		this.midlet = midlet;
		menuCommand = new Command("MENU", Command.OK, 4);
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		
		// One try loads all three images, so a failed load leaves that image and any later ones
		// null.
		try {
			menuBackground = Image.createImage("/menu_bg.png");
			textBarImage = Image.createImage("/text_bar.png");
			disclaimerImage = Image.createImage("/Disclamer.png");
		} catch (Exception e) {

		}

		String text=null;
		// Both branches place the box with its top at the header height and its height equal to
		// the screen minus twice the header. A 320-pixel screen with a 40-pixel header gives a box
		// from y 40 to 280.
		if(screenHeight>=320)
		{
			text=readDisclaimer();
			textView = new ScrollableTextBox(
				this.midlet.contentFont,
				text.toString(),
				null,
				textBarImage,
				1,
				0,
				2,
				true,
				true);
			textView.setBounds(0, disclaimerImage.getHeight(), screenWidth, screenHeight - 2 * disclaimerImage.getHeight());
			addCommand(menuCommand);
			setCommandListener(this); 
		}
		else
		{
			text=readDisclaimer();
			textView = new ScrollableTextBox(
				this.midlet.contentFont,
				text.toString(),
				null,
				textBarImage,
				1,
				0,
				2,
				true,
				true);
			textView.setBounds(0,disclaimerImage.getHeight(), screenWidth, screenHeight - 2 * disclaimerImage.getHeight());
			addCommand(menuCommand);
			setCommandListener(this); 
		}
		
		
	}

	private String readDisclaimer()
	{
		// Reads one byte at a time and casts each byte to a char, so there is no multi-byte
		// decoding. Any exception, including a missing resource, yields null.
		InputStream is=this.getClass().getResourceAsStream("/Disclaimer.txt");
		StringBuffer sb=new StringBuffer();
		int read=-1;
		try
		{
			while((read=is.read())!=-1)
			{
				sb.append((char)read);
			}
			is.close();
			return sb.toString();
		}
		catch(Exception e)
		{
			return null;
		}
	}
	public final void paint(Graphics g) {

		g.setColor(0xffffff);
		g.drawImage(menuBackground, (screenWidth - menuBackground.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(disclaimerImage, (screenWidth - disclaimerImage.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		
		textView.render(g, 2, true);
	}
	public final void commandAction(Command c ,Displayable arg1)
	{
		if(c==menuCommand)
		{
			midlet.MainMenu_Call();
		}
	}
	
	  public final void keyRepeated(int i)
    {
      try
      {
        // Repeats are forwarded only on devices that report repeat events, and each one acts as
        // one more press.
        if(hasRepeatEvents())
        {
          keyPressed(i);
          repaint();
        }
      }
      catch(Exception exception)
      {
        return;
      }
    }
	public final void keyPressed(int keyCode) {

		 textView.handleKey(keyCode);
         
		 repaint();
	}
}
