/*
 * Browses nine slide images on a full-screen canvas and hands the chosen index to the game board.
 * Painting is delegated to a SplashCanvas2 built over slideImages. While the canvas is shown, a
 * background thread repaints about every 100 ms, and showNotify and hideNotify start and stop it
 * through the repaintThread field. Only the first image is loaded up front; each other slot is
 * loaded when navigation lands on its index, and midlet.yCurrent holds the index shared with
 * GameBoard.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Slide browser over the images Steyn-1..9. LEFT/RIGHT move the shared midlet.yCurrent, and FIRE
 * opens that puzzle on the game board. Keys are taken on press, as in the menus that open it.
 */
final class GameState
        extends Canvas
        implements Runnable, CommandListener {

    private SplashCanvas2 slideView = null;

    private MainMIDlet midlet;

    private Command backCommand;

    private Image[] slideImages;

    /**
     * Owner of the repaint loop: run keeps going only while this field points to its own thread,
     * so setting it to null or to a new thread ends the old loop.
     */
    private volatile Thread repaintThread;

    public GameState(MainMIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);

        backCommand = new Command("BACK", Command.OK, 4);

        slideImages = new Image[9];
        try {
            slideImages[0] = Image.createImage("/Steyn-1.png");
            slideView = new SplashCanvas2(this.midlet, this,
                                          new String[] {
                                          "1", "2", "3", "4", "5", "6", "7",
                                          "8", "9"}, slideImages,
                                          getHeight());

            // Starts the repaint loop in run(), which ends once the browser is hidden.
            (repaintThread = new Thread(this)).start();

        } catch (Exception exception) {
            exception.printStackTrace();

        }

    }

    protected final void paint(Graphics grph) {
        slideView.paint(grph);

        // Adding a command the canvas already has does nothing, so repeating this on each paint
        // still leaves one BACK command.
        addCommand(backCommand);
        setCommandListener(this);

    }
     
    public final void keyPressed(int keyCode) {
        GameBoard board = midlet.gameCanvas;
        // Uses the game board's key mapping to turn the key code into a game action.
        switch (board.getGameAction(keyCode)) {
        case Canvas.LEFT:
        	// Steps back, stopping at 0, then loads that slot's image, whose file number is one
        	// above the slot index.
        	midlet.yCurrent = midlet.yCurrent > 0 ? midlet.yCurrent - 1 : midlet.yCurrent;
            try {
                slideImages[midlet.yCurrent] = Image.createImage("/Steyn-" +
                        (midlet.yCurrent + 1) + ".png");
            } catch (Exception exception) {
                exception.printStackTrace();

            }
            repaint();
            break;
        case Canvas.RIGHT:
            System.out.println("midlet.yCurrent " + midlet.yCurrent);
        	// Steps forward, stopping at 8, since slideImages has 9 slots.
        	midlet.yCurrent = midlet.yCurrent + 1 < 9 ? midlet.yCurrent + 1 : midlet.yCurrent;
            try {
                slideImages[midlet.yCurrent] = Image.createImage("/Steyn-" +
                        (midlet.yCurrent + 1) + ".png");
            } catch (Exception exception) {
                exception.printStackTrace();

            }
            repaint();
            break;
        case Canvas.FIRE:
        	// Clamps the index into 0..8 before passing it on, so 11 becomes 8; selectPuzzle still
        	// ignores it if fewer puzzles were loaded.
        	midlet.yCurrent = midlet.yCurrent < 0 ? 0 : midlet.yCurrent + 1 >= 9 ? 8 : midlet.yCurrent;
            System.out.println("midlet.yCurrent inside fire in slide  " +
            		midlet.yCurrent);
            board.selectPuzzle(midlet.yCurrent);
            repaint();
            break;

        }
    }

    protected final void showNotify() {
        if (repaintThread == null) {
            (repaintThread = new Thread(this)).start();
        }
    }

    protected final void hideNotify() {
        repaintThread = null;
    }

    public final void run() {
        try {
        

            while(repaintThread == Thread.currentThread()) {
                repaint();
                
                // wait needs this object's monitor, so it runs in a synchronized block; nothing
                // here notifies, so it only paces the loop.
                synchronized (this) {
                    wait(100);
                }
            }
        }

        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     *
     * @param c Command
     * @param d Displayable
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            System.out.println("midlet.yCurrent inside Slide Image; " +
                               midlet.yCurrent);
            this.midlet.option();
        }
    }

}
