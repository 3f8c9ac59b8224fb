package com.selnelio.illegal;

/**
 * Mutable pair; width and height are public and not checked.
 */
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
