/**
 * Rectangle stored in rect: [0] x, [1] y, [2] width, [3] height.
 */
final class Bounds {

    int rect[] = new int[4];

    public Bounds() {
        rect[0] = 0;
        rect[1] = 0;
        rect[2] = 0;
        rect[3] = 0;
    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public Bounds(int x, int y, int w, int h) {
        rect [0] = x;
        rect [1] = y;
        rect [2] = w;
        rect [3] = h;
    }

    /**
     * Copies the four values, so later changes to b do not affect this box.
     */
    public Bounds(Bounds b) {
        rect[0] = b. rect[0];
        rect[1] = b.rect[1];
        rect[2] = b.rect[2];
        rect[3] = b.rect[3];

    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public final void setValues(int x, int y, int w, int h) {
        this.rect [0] = x;
        this.rect [1] = y;
        this.rect [2] = w;
        this.rect [3] = h;
    }
}
