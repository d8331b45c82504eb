/**
 * Base for text widgets: a bounds box plus the font used to draw the text.
 */
public abstract class TextComponent {

    public Bounds area = null;

    TextFont textFont = null;

    public TextComponent() {
        area = new Bounds();
    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public final void setBounds(int x, int y, int w, int h) {
        if (area == null) {
            area = new Bounds();
        }
        area.setValues(x, y, w, h);
    }

}
