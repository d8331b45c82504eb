/**
 * Base for text widgets: a bounds box plus the font used to draw the text.
 */
public abstract class TextComponent {

    public Bounds bounds = null;

    TextFont font = null;

    public TextComponent() {
        bounds = new Bounds();
    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public final void setBounds(int x, int y, int w, int h) {
        if (bounds == null) {
            bounds = new Bounds();
        }
        bounds.setValues(0, y, w, h);
    }

}
