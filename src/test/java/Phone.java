import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.CommandUI;

/**
 * Runs MainMIDlet in MicroEmulator's headless host, as the phone does, and works its display:
 * keys, commands and the pixels on the screen.
 */
public abstract class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

	MainMIDlet midlet;

	/** Starts the MIDlet afresh; its once-only flags are static, so they are cleared first. */
	void launch() {
		VservManager.startMainApp = false;
		MainMIDlet.isStartInstanceRunning = false;
		MainMenuCanvas.isEndInstanceRunning = false;
		// With the system class loader the test and the MIDlet share one copy of each class, so
		// the cast below and the static flags reset above reach the running MIDlet.
		Headless.main(new String[] { "--usesystemclassloader", "MainMIDlet" });
		midlet = (MainMIDlet) MIDletBridge.getCurrentMIDlet();
	}

	/** Starts the MIDlet and waits for its main menu. */
	void launchToMenu() throws InterruptedException {
		launch();
		await(MainMenuCanvas.class);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Waits up to five seconds for a screen of the given type to show. */
	static <T> T await(Class<T> type) throws InterruptedException {
		// 100 × 50 ms is the five seconds. If the screen never comes, type.cast throws
		// ClassCastException and the test fails there.
		for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		// Lets the new screen paint before a caller reads pixels or fields.
		settle();
		return type.cast(current());
	}

	/** Presses and releases each key, and waits until the display has handled it and repainted. */
	static void press(int... keys) throws InterruptedException {
		for (int key : keys) {
			display().keyPressed(key);
			// Each press is handled and painted before its release, so a test can check that a
			// release does nothing of its own.
			settle();
			display().keyReleased(key);
			settle();
		}
	}

	static void pressTimes(int key, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			press(key);
		}
	}

	/** Fires the current screen's command of that label, as its soft key does. */
	static void command(String label) throws InterruptedException {
		for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
			CommandUI ui = (CommandUI) e.nextElement();
			if (ui.getCommand().getLabel().equals(label)) {
				display().commandAction(ui.getCommand(), current());
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	/** The RGB colour the screen shows at x, y. */
	static int pixel(int x, int y) {
		Image screen = DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte, so results compare with plain 0xRRGGBB constants.
		return rgb[0] & 0xFFFFFF;
	}

	/** A private field of the game's own, for the tests of its rules. */
	static Field field(Object owner, String name) throws NoSuchFieldException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** Runs the action on the display's event thread, as the game's own key handlers run. */
	static void serially(Runnable action) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		// callSerially runs only after the repaints and events already queued, so the latch marks
		// the queue as drained up to this point.
		display().getDisplay().callSerially(() -> {
			action.run();
			done.countDown();
		});
		// The result of await is ignored: a stuck event thread delays the test by five seconds
		// instead of hanging it.
		done.await(5, TimeUnit.SECONDS);
	}

	/** Waits until the display's event queue has run what was put on it, repaints included. */
	static void settle() throws InterruptedException {
		// Two passes, because work run in the first pass may queue more, such as a repaint or a
		// screen change.
		for (int i = 0; i < 2; i++) {
			serially(() -> {});
			display().serviceRepaints();
		}
	}
}
