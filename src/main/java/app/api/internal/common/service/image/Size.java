/*
 * Holds an integer width and height, parses them from text with '*' or 'x' between them, and
 * prints them back in the 'x' form. Any non-number side makes parse throw NumberFormatException,
 * and a null string throws IllegalArgumentException.
 */
package app.api.internal.common.service.image;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * This always throws. The return type only lets callers write "throw invalidSize(s)".
     */
    public static NumberFormatException invalidSize(String s) {
        // String.valueOf turns null into "null", so building the message never fails. The capacity
        // is the input length plus the 16 characters of fixed text.
        throw new NumberFormatException(new StringBuilder(String.valueOf(s).length() + 16).append("Invalid Size: \"").append(s).append("\"").toString());
    }

    // Accepts "W*H" or "WxH".
    public static Size parse(String s) throws NumberFormatException {
        // Thrown as IllegalArgumentException rather than NumberFormatException, so callers that
        // catch only the latter do not catch a null string.
        if (s == null) {
            throw new IllegalArgumentException("string must not be null");
        }
        // '*' is searched for first, so "2x3*4" splits at the star and then fails on "2x3".
        int index = s.indexOf(42);
        if (index < 0) {
            index = s.indexOf(120);
        }
        // Input with neither separator, such as "640", fails here.
        if (index < 0) {
            throw invalidSize(s);
        }
        try {
            // "640x480" gives width 640 and height 480. Integer.parseInt accepts a sign, so "-1x2"
            // yields a negative width. An empty side, as in "x2", throws.
            return new Size(Integer.parseInt(s.substring(0, index)), Integer.parseInt(s.substring(index + 1)));
        } catch (NumberFormatException e) {
            // Replaces the parse error, so the message names the whole input rather than just the
            // side that failed.
            throw invalidSize(s);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            Size it = (Size) obj;
            // Equality uses only the two sides, the same fields hashCode uses, so equal sizes
            // always hash alike.
            if (this.width == it.width && this.height == it.height) {
                return true;
            }
        }
        return false;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public int hashCode() {
        // Width is rotated by 16 bits before the XOR so that swapped sizes differ: 1x2 hashes to
        // 0x10002 and 2x1 to 0x20001.
        return this.height ^ ((this.width >>> 16) | (this.width << 16));
    }

    @Override
    public String toString() {
        // The output uses 'x', so parse can read it back.
        return new StringBuilder(23).append(this.width).append("x").append(this.height).toString();
    }
}
