/*
 * Carries the path and size of a local picture as a typed event, built on BaseDto with no value
 * payload.
 */
package com.drabefen.fastmeetingcloud.EventDto;

/** A picked local picture to open on the whiteboard (type 103). */
public class LocalFileDto extends BaseDto {
    private final String path;
    private final int width;
    private final int height;

    /**
     * Width and height are stored as given, with no check on their range.
     */
    public LocalFileDto(int type, String path, int width, int height) {
        super(type);
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
