/*
 * Drives the launched MIDlet through Phone's key presses and checks which screen shows. It samples
 * one pixel while the splash shows to see the start sequence, reaches each menu entry by counting
 * DOWN presses, and checks wrapping at both ends, Options' Cancel and Exit ending the MIDlet.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Start, the main menu, Options and Exit, driven through the running MIDlet. */
public class MenuTest extends Phone {
	static final int LOGO = 0x1E3C8C, SPLASH = 0xC87828;

	@Test
	public void startShowsLogoThenSplashThenMenu() throws Exception {
		launch();
		List<Integer> seen = new ArrayList<Integer>();
		for (int i = 0; i < 200 && !(current() instanceof MainMenuCanvas); i++) {
			// A colour is recorded only when it differs from the last one recorded, so a screen
			// held over many 20 ms polls counts once and the list keeps the order of the changes.
			if (current() instanceof SplashCanvas && (seen.isEmpty() || seen.get(seen.size() - 1) != pixel(88, 10))) {
				seen.add(pixel(88, 10));
			}
			Thread.sleep(20);
		}
		assertTrue(current() instanceof MainMenuCanvas);
		assertTrue(seen.toString(), seen.indexOf(LOGO) >= 0 && seen.indexOf(SPLASH) > seen.indexOf(LOGO));
	}

	@Test
	public void menuMovesWrapsAndOpensEachEntry() throws Exception {
		Class<?>[] entries = { GameBoard.class, OptionCanvas.class, HelpCanvas.class, InfoCanvas.class,
				DisclaimerCanvas.class };
		// Entry i takes i DOWN presses from the first entry, so the array must follow the menu's
		// order; each pass relaunches, so no screen carries over.
		for (int i = 0; i < entries.length; i++) {
			launchToMenu();
			for (int down = 0; down < i; down++) {
				press(DOWN);
			}
			press(FIRE);
			assertEquals(entries[i], await(entries[i]).getClass());
		}
		launchToMenu();
		press(UP, DOWN, FIRE); // UP from Restart wraps to Exit, DOWN from Exit wraps to Restart
		assertEquals(GameBoard.class, await(GameBoard.class).getClass());
	}

	@Test
	public void optionsMoveWrapAndCancelReturns() throws Exception {
		launchToMenu();
		press(DOWN, FIRE);
		await(OptionCanvas.class);
		press(DOWN, DOWN, DOWN, UP, FIRE); // down to Level, Cancel, wraps to Image, wraps up to Cancel
		assertNotNull(await(MainMenuCanvas.class));
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		launchToMenu();
		press(UP, FIRE);
		// Polls up to 100 times 50 ms until the bridge no longer reports the MIDlet that launch()
		// started.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
			Thread.sleep(50);
		}
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
