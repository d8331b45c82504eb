/**
 * Holds the shared palette colours and key codes as static values set once in the static
 * initialiser. ScrollBar paints with darkColor, lightColor and borderColor, and ScrollableTextBox
 * compares key codes with upKey (-1) and downKey (-2).
 */
final class Theme
{
	public static final Color lightColor;

	public static final Color borderColor;

	public static final Color darkColor;

	public static final Color selectColor;

	public static final Color focusColor;

	public static int         upKey;

	public static int         downKey;

	static
	{
		lightColor = new Color(255, 254, 206);
		borderColor = new Color(230, 228, 206);
		darkColor = new Color(94, 12, 2);
		selectColor = new Color(30, 255, 200);
		focusColor = new Color(30, 255, 200);

		upKey = -1;

		downKey = -2;
	}
}
