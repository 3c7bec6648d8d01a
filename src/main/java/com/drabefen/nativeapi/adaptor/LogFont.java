package com.drabefen.nativeapi.adaptor;

/**
 * Font of a whiteboard text object (WBGraphics.WBTextGraphics.textFont).
 */
public class LogFont {
    /**
     * The only font attribute kept for a whiteboard text object.
     */
    public int height;
}
