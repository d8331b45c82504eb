/**
 * Rectangle stored in coords: [0] x, [1] y, [2] width, [3] height.
 */
final class Bounds {

    int coords[] = new int[4];

    public Bounds() {
        coords[0] = 0;
        coords[1] = 0;
        coords[1] = 0;
        coords[2] = 0;
    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public Bounds(int x, int y, int w, int h) {
        coords [0] = x;
        coords [1] = y;
        coords [2] = w;
        coords [3] = h;
    }

    /**
     * Copies the four values, so later changes to b do not affect this box.
     */
    public Bounds(Bounds b) {
        coords[0] = b. coords[0];
        coords[1] = b.coords[1];
        coords[2] = b.coords[2];
        coords[3] = b.coords[3];

    }

    /**
     *
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public final void setValues(int x, int y, int w, int h) {
        this.coords [0] = x;
        this.coords [1] = y;
        this.coords [2] = w;
        this.coords [3] = h;
    }
}
