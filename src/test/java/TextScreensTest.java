/*
 * Opens Help, About and Disclaimer from the menu and checks their header, text and scroll-arrow
 * pixels, their scrolling and the MENU command. Then it tests the word wrapping, string width,
 * line splitting and scroll limits on their own.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Help, About and Disclaimer, driven through the running MIDlet, and the text rules they rest on. */
public class TextScreensTest extends Phone {
	static final int HEADER = 0xDCB428, FONT = 0xFFFFFF, ARROW = 0xF0F0F0;

	/** Opens the menu entry, checks the screen and its scrolling, and goes back with MENU. */
	void showsScrollsAndReturns(int entry, Class<?> type, String box) throws Exception {
		launchToMenu();
		pressTimes(DOWN, entry);
		press(FIRE);
		// The text box is the screen's private field, read by reflection under the name given by
		// the caller.
		Object screen = await(type);
		Object textBox = field(screen, box).get(screen);
		assertEquals(HEADER, pixel(88, 10));
		assertEquals(FONT, pixel(12, 50));
		assertEquals(ARROW, pixel(171, 28)); // the scroll bar's up arrow
		press(DOWN, DOWN, UP);
		assertEquals(1, field(textBox, "firstLine").get(textBox));
		display().keyRepeated(DOWN);
		settle();
		assertEquals(2, field(textBox, "firstLine").get(textBox));
		command("MENU");
		assertNotNull(await(MainMenuCanvas.class));
	}

	@Test
	public void help() throws Exception {
		showsScrollsAndReturns(2, HelpCanvas.class, "helpText");
	}

	@Test
	public void about() throws Exception {
		showsScrollsAndReturns(3, InfoCanvas.class, "textView");
	}

	@Test
	public void disclaimer() throws Exception {
		showsScrollsAndReturns(4, DisclaimerCanvas.class, "textView");
	}

	/**
	 * Collects every line the enumerator yields for the content font at the given pixel width.
	 */
	List<String> wrap(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (WordWrapEnumerator e = new WordWrapEnumerator(midlet.contentFont, text, width); e.hasMoreElements();) {
			lines.add((String) e.nextElement());
		}
		return lines;
	}

	@Test
	public void wordWrapBreaksAfterTheLastSpaceThatFitsAtANewlineAndCutsAWordWiderThanTheLine() {
		launch();
		TextFont font = midlet.contentFont;
		// The width fits "aa bb" exactly; the break falls after the following space, which stays
		// on the end of the first line.
		assertEquals(Arrays.asList("aa bb ", "cc"), wrap("aa bb cc", font.stringWidth("aa bb")));
		// A newline ends its line, and stays on it, even when the width would fit the whole text.
		assertEquals(Arrays.asList("aa\n", "bb"), wrap("aa\nbb", 1000));
		// A word wider than the line is cut to a first piece of "abcd", and joining the pieces
		// gives back the whole word, so no character is lost.
		List<String> cut = wrap("abcdefghij", font.stringWidth("abcd"));
		assertEquals("abcd", cut.get(0));
		assertEquals("abcdefghij", String.join("", cut));
	}

	@Test
	public void stringWidthAddsOnePixelACharAndMeasuresCharactersBelowTheSpaceAsQuestionMarks() {
		launch();
		TextFont font = midlet.contentFont;
		assertEquals(3 + 1 + 1 + 1, font.stringWidth(" !")); // advances 3 and 1, from the offset table
		assertEquals(font.stringWidth("?"), font.stringWidth("\n"));
	}

	@Test
	public void splitLinesTrimsATrailingCarriageReturnAndDropsTheTextAfterTheLastNewline() {
		// "\r" is trimmed from "a\r" and "c" after the last newline is dropped; a null text gives
		// null.
		assertArrayEquals(new String[] { "a", "b" }, ResourceUtils.splitLines("a\r\nb\nc"));
		assertNull(ResourceUtils.splitLines(null));
	}

	/** A text box laid out as the Help screen lays out its own, on the default 176x220 screen. */
	ScrollableTextBox shown(String text) throws Exception {
		ScrollableTextBox box = new ScrollableTextBox(midlet.contentFont, text, null,
				Image.createImage("/text_bar.png"), 1, 0, 2, true, true);
		// A 24-pixel band above and below the box: 24 + 172 + 24 = 220.
		box.setBounds(0, 24, 176, 172);
		// Rendered once into an off-screen image before any key is handled.
		box.render(Image.createImage(176, 220).getGraphics(), 2, true);
		return box;
	}

	@Test
	public void scrollStopsAtTheFirstLineAndATextThatFitsDoesNotScroll() throws Exception {
		launch();
		ScrollableTextBox longText = shown(ResourceUtils.readResource("/Help.txt", this));
		longText.handleKey(Theme.downKey);
		longText.handleKey(Theme.upKey);
		longText.handleKey(Theme.upKey);
		assertEquals(0, field(longText, "firstLine").get(longText));
		ScrollableTextBox shortText = shown("It fits.");
		shortText.handleKey(Theme.downKey);
		assertEquals(0, field(shortText, "firstLine").get(shortText));
	}
}
