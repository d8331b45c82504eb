/*
 * Draws text with a bitmap font. One PNG strip holds glyphs side by side, and glyphOffsets gives
 * each glyph's left edge in that strip, indexed by character code minus 32. The constructor loads
 * the strip and derives glyphAdvances, each glyph's width, from consecutive offsets. drawString
 * clips a window one glyph wide and draws the whole strip shifted so only that glyph shows.
 * stringWidth sums the same widths plus one pixel of spacing per character, so text can be
 * measured before it is drawn.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextFont {
    private String fontName = "white";

    private Image fontImage = null;

    private int[] glyphOffsets;

    private int[] glyphAdvances;

    /**
     * Clip height used for each glyph.
     */
    private int glyphHeight;

    /**
     * Scratch length shared by drawString and stringWidth; both overwrite it on each call.
     */
    private int textLength;

    private int fontSize;

    /**
     * fontType is not read; fontSize stays 0, so loadImage opens fontName plus "_11px.png".
     */
    public TextFont(int fontType) {
        this.fontSize = 0;
        System.out.println("....................................."); //NOI18N
        System.out.println("fontType........" + 0);
        System.out.println("EIFONT_SMALL..........0"); //NOI18N

        if (loadImage()) {
            glyphHeight = 15;
            textLength = 224;
            glyphOffsets = (new int[] {
                    0, 3, 4, 7, 14, 19, 29, 36, 37, 40, 43, 48, 55, 57, 60,
                    61, 64, 69, 72, 77, 82, 87, 92, 97, 102, 107, 112, 113,
                    115, 121, 128, 134, 138, 147, 153, 158, 164, 170, 175, 180,
                    186, 192, 195, 199, 204, 208, 215, 221, 228, 233, 240, 246,
                    251, 256, 262, 267, 276, 281, 286, 291, 294, 297, 300, 307,
                    313, 315, 320, 325, 329, 334, 339, 342, 347, 352, 353, 355,
                    360, 361, 368, 373, 378, 383, 388, 391, 395, 398, 403, 408,
                    415, 420, 425, 429, 433, 434, 438, 445, 445, 451, 451, 453,
                    459, 463, 470, 475, 480, 484, 499, 504, 507, 517, 517, 522,
                    522, 522, 523, 524, 527, 530, 531, 537, 547, 551, 560, 564,
                    567, 576, 576, 580, 585, 585, 586, 591, 596, 601, 606, 607,
                    612, 615, 624, 628, 635, 641, 641, 650, 656, 660, 667, 670,
                    673, 675, 680, 685, 686, 689, 692, 696, 703, 712, 721, 730,
                    734, 740, 746, 752, 758, 764, 770, 779, 785, 790, 795, 800,
                    805, 808, 811, 815, 818, 825, 831, 838, 845, 852, 859, 866,
                    871, 878, 884, 890, 896, 902, 907, 912, 917, 922, 927, 932,
                    937, 942, 947, 956, 960, 965, 970, 975, 980, 982, 984, 987,
                    990, 995, 1000, 1005, 1010, 1015, 1020, 1025, 1032, 1037,
                    1042, 1047, 1052, 1057, 1062, 1067
            }
            );

            System.out.println("positionMap.length....." +
                               glyphOffsets.length); //NOI18N
            // Width i is offset i+1 minus offset i, so offsets 0, 3, 4 give widths 3 and 1. The
            // loop fills all but the final two slots, which stay 0, so the last glyph index has
            // width 0.
            glyphAdvances = new int[glyphOffsets.length + 1];
            int prevOffset = 0;
            for (int i = 1; i < glyphOffsets.length; ++i) {
                glyphAdvances[i - 1] = glyphOffsets[i] - prevOffset;
                prevOffset = glyphOffsets[i];
            }
        } else {
            System.out.println("inside EIFONT.........."); //NOI18N
            System.out.println("Could not initialize Custom Font"); //NOI18N
        }
    }

    /**
     * Loads a strip under another name but keeps the same glyph table; if loading fails the
     * previous image stays, and the result is not reported.
     */
    public final void setFontName(String str) {
        System.out.println("str......" + str); //NOI18N
        fontName = str;

        loadImage();

    }


    private boolean loadImage() {
        try {
            InputStream is = null;
            // A fontSize outside 0..2 leaves is null, so the read throws and the method returns
            // false.
            switch (fontSize) {
            case 0:
                is = getClass()
                     .getResourceAsStream("/" + fontName + "_11px.png");
                break;
            case 1:
                is = getClass()
                     .getResourceAsStream("/" + fontName + "_18px.png");
                break;
            case 2:
                is = getClass()
                     .getResourceAsStream("/" + fontName + "_22px.png");
                break;
            }
            // Reads the whole resource into memory, then builds the image from the byte array.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int ch;
            while ( (ch = is.read()) != -1) {
                bos.write(ch);

            }
            is.close();
            byte imageData[] = bos.toByteArray();
            fontImage = Image.createImage(imageData, 0, imageData.length);
            imageData = null;

        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     *
     * @param str String
     * @param x int
     * @param y int
     * @param graphics Graphics
     */
    public final void drawString(String str, int x, int y, Graphics graphics) {
        textLength = str.length();

        int penX = x;

        int glyphIndices[] = new int[textLength];
        int count = 0;

        // Keep only printable characters, as glyph indices.
        for (int i = 0; i < textLength; i++) {
            char c;
            // Characters below the space, such as newlines, are dropped rather than drawn; those
            // past the glyph table are drawn as '?'.
            if ((c = str.charAt(i)) - 32 >= 0) {
                // The index becomes c - 32, so 'A' (65) gives 33; characters past the table use
                // the '?' glyph at index 31.
                glyphIndices[count++] = c - 32 < glyphOffsets.length ? c - 32 : '?' - 32;
            }

        }
        textLength = count;
        int positionArray[] = new int[textLength];
        int widthArray[] = new int[textLength];

        for (int i = 0; i < textLength; i++) {
            int currentChar;
            if ((currentChar = glyphIndices[i]) >= 0) {
                positionArray[i] = glyphOffsets[currentChar];
                widthArray[i] = glyphAdvances[currentChar];
            }
        }

        //get the current clip rect properties
        int cX = graphics.getClipX();
        int cY = graphics.getClipY();
        int cW = graphics.getClipWidth();
        int cH = graphics.getClipHeight();

        for (int i = 0; i < positionArray.length; i++) {
            int advance =  (widthArray[i]);
            // clipRect intersects with the current clip, so a glyph never draws outside the
            // caller's clip. The clip is restored after each glyph because intersections can only
            // shrink it.
            graphics.clipRect(penX, y, advance, this.glyphHeight);
            // Shifts the strip left by the glyph's offset: with pen 10, offset 14 and advance 5,
            // the strip is drawn at x -4 and the clip x 10 to 14 shows just that glyph.
            x = penX - positionArray[i];
            graphics.drawImage(fontImage, x, y, Graphics.TOP | Graphics.LEFT);
            // One blank pixel follows each glyph; stringWidth adds the same pixel per character.
            penX += (advance + 1);
            graphics.setClip(cX, cY, cW, cH);

        }

    }

    /**
     *
     * @param str String
     * @return int
     */
    public final int stringWidth(String str) {

        this.textLength = str.length();

        // An empty string measures 0 without the per-character spacing.
        if (this.textLength == 0) {
            return 0;
        }

        int width = 0;
        for (int i = this.textLength - 1; i >= 0; i--) {
            char c = str.charAt(i);

            int glyphIndex = c - 32;

            // Characters below the space are measured as '?', whereas drawString skips them; those
            // past the glyph table are measured and drawn as '?'.
            if (glyphIndex < 0 || glyphIndex >= glyphOffsets.length) {
                c = '?';

            }

            glyphIndex = c - ' ';
            width += this.glyphAdvances[glyphIndex];
        }

        // Adds the one-pixel gap per character, so two characters of widths 5 and 4 give 5 + 4 + 2
        // = 11.
        width += textLength;
        return width;
    }
}
