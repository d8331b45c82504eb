/*
 * Shows scrolling help text between a header image at the top and an equal-height band at the
 * bottom, over a centred background image. The constructor loads the images and reads /Help.txt
 * into a ScrollableTextBox sized to the middle of the screen. Each key press goes to the text box
 * and is followed by a repaint, and the MENU command returns to the main menu.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpCanvas extends Canvas implements CommandListener {

    private Image background;

    private Image textBar;

    private Image helpImage;

    private MainMIDlet midlet;

    private Command menuCommand;

    private int canvasWidth = 0;

    private int canvasHeight = 0;

    private ScrollableTextBox helpText = null;

    public HelpCanvas(MainMIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        menuCommand = new Command("MENU", Command.OK, 4);
        canvasWidth = getWidth();
        canvasHeight = getHeight();

        // Load failures are swallowed, leaving the image fields null.
        try {
            helpImage = Image.createImage("/help.png"); //NOI18N
            textBar = Image.createImage("/text_bar.png"); //NOI18N
            background = Image.createImage("/menu_bg.png"); //NOI18N
        }

        catch (Exception ex) {
        }

        // Both branches take the same steps, so the height test does not change the result.
        if (canvasHeight >= 320) {

            String text = readHelpText();
            helpText = new ScrollableTextBox(this.midlet.contentFont,
                    text, null, textBar, 1, 0, 2, true, true);
            // The text area starts under the header and ends one header height above the bottom;
            // on a 320-high screen with a 40-high header it spans y 40 to 280.
            helpText.setBounds(0, helpImage.getHeight(), canvasWidth,
                               canvasHeight - 2 * helpImage.getHeight());

            addCommand(menuCommand);
            setCommandListener(this);
        }

        else {

            String text = readHelpText();
            helpText = new ScrollableTextBox(this.midlet.contentFont,
                    text, null, textBar, 1, 0, 2, true, true);
            helpText.setBounds(0, helpImage.getHeight(), canvasWidth,
                               canvasHeight - 2 * helpImage.getHeight());
            addCommand(menuCommand);
            setCommandListener(this);

        }
    }

    public final void paint(Graphics grph) {

        grph.setColor(0xFFFFFF);
        grph.drawImage(background,
                       (canvasWidth - background.getWidth()) / 2, 0,
                       0);
        // Drawn after the background and before the header, so the header stays on top of scrolled
        // text.
        helpText.render(grph, 2, true);
        grph.drawImage(helpImage, (canvasWidth - helpImage.getWidth()) / 2,
                       0, 0);
    }

    /**
     *
     * @return String
     */
    private String readHelpText() {
        String text;

        int next;
        StringBuffer str = new StringBuffer();
        // Reads one byte at a time, each byte becoming one char; any failure, including a missing
        // resource, yields null text.
        InputStream is = this.getClass().getResourceAsStream("/Help.txt");
        try {
            while ( (next = is.read()) != -1) {
                str.append( (char) next);
            }
            is.close();
            text = str.toString();
        }

        catch (Exception e) {
            text = null;
        }
        return text;
    }

    /**
     *
     * @param c Command
     * @param d Displayable
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == menuCommand) {
            this.midlet.MainMenu_Call();
        }
    }

    public final void keyRepeated(int keyCode) {
        try {
            // Repeats act as presses only on devices that report repeat events.
            if (hasRepeatEvents()) {
                keyPressed(keyCode);
                repaint();
            }
        } catch (Exception exception) {
        }
    }

    public final void keyPressed(int keyCode) {

        helpText.handleKey(keyCode);
        repaint();
    }

}
