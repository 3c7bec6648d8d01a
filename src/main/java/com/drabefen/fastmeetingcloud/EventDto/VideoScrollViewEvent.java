package com.drabefen.fastmeetingcloud.EventDto;

/** The video strip was shown (value != 0) or hidden (0); type 107. */
public class VideoScrollViewEvent extends BaseDto {
    public VideoScrollViewEvent(int type, int value) {
        // Boxed so getIntValue reads it back; getStringValue stays null.
        super(type, Integer.valueOf(value));
    }
}
