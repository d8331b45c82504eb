import javax.microedition.lcdui.Font;

/**
 * Shared colours and the scroll key codes used by ScrollableTextBox and ScrollBar.
 */
final class Theme
{
	public static final Color lightColor;

	public static final Color borderColor;

	public static final Color darkColor;

	public static final Color selectColor;

	public static final Color focusColor;

	/**
	 * handleKey compares raw key codes with these, so -1 scrolls up and -2 scrolls down.
	 */
	public static int         leftKey;

	public static int         rightKey;

	static
	{
		// These calls and the unassigned Color objects keep no result.
		Font.getDefaultFont().getHeight();
		Font.getDefaultFont().getHeight();
		Font.getDefaultFont().getHeight();
		lightColor = new Color(255, 254, 206);
		borderColor = new Color(230, 228, 206);
		darkColor = new Color(94, 12, 2);
		new Color(230, 228, 206);
		new Color(125, 125, 125);
		new Color(94, 12, 2);
		new Color(100, 250, 52);
		new Color(250, 0, 0);
		new Color(255, 255, 255);
		new Color(250, 0, 0);
		new Color(128, 255, 128);
		new Color(255, 233, 22);
		new Color(128, 255, 128);
		new Color(94, 12, 2);
		new Color(255, 0, 0);
		new Color(30, 255, 200);
		selectColor = new Color(30, 255, 200);
		focusColor = new Color(30, 255, 200);
		new Color(252, 63, 1);
		new Color(64, 68, 2);
		new Color(25, 150, 225);
		new Color(250, 125, 25);
		new Color(94, 12, 2);
		new Color(94, 12, 2);

		leftKey = -1;

		rightKey = -2;
	}
}
