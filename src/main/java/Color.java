/**
 * RGB triple whose channels always stay in 0..255.
 */
final class Color {

    private int red = 0;

    private int green = 0;

    private int blue = 0;

    /**
     * Default Color constructor. Constructs a new <code>Color</code> which has
     * its <em>red</em>, <em>green</em> and <em>blue</em> values set to <b>0</b>.
     */
    public Color() {
        red = 0;
        green = 0;
        blue = 0;
    }

    /**
     * Creates a <code>Color</code> of its <em>red</em>, <em>green</em> and
     * <em>blue</em> values set the <code>red</code>, <code>green</code> and
     * <code>blue</code> parameters passed to it; values outside 0..255 are ignored
     * @param red int
     * @param green int
     * @param blue int
     */
    public Color(int red, int green, int blue) {
        // An out-of-range channel is not clamped; it keeps its default of 0. For example, new
        // Color(300, 10, 10) gives 0, 10, 10.
        if (red < 0 || red > 255) {
        } else {
            this.red = red;
        }

        if (green < 0 || green > 255) {
        } else {
            this.green = green;
        }

        if (blue < 0 || blue > 255) {
        } else

        {
            this.blue = blue;
        }
    }

    /**
     * Gets the value of the <code>red</code> in this <code>Color</code>
     * @return the <code>red</code> value of this <code>Color</code> as
     *  an <code>int</code>
     */
    public final int getRed() {
        return red;
    }

    /**
     * Gets the value of the <code>green</code> in this <code>Color</code>
     * @return the <code>green</code> value of this <code>Color</code> as
     * an <code>int</code>
     */
    public final int getGreen() {
        return green;
    }

    /**
     * Gets the value of the <code>blue</code> in this <code>Color</code>
     * @return the <code>blue</code> value of this <code>Color</code> as
     * an <code>int</code>
     */
    public final int getBlue() {
        return blue;
    }

}
