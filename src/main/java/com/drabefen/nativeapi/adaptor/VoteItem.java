package com.drabefen.nativeapi.adaptor;

/**
 * A question of a vote: type 1 = single choice, else multiple choice.
 */
public class VoteItem {
    public int type;
    public String content;
    public VoteOption[] options;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public java.util.List<VoteOption> getOptions() {
        // Null options give a new empty list; otherwise a fixed-size view that writes through to
        // the array.
        return options == null ? new java.util.ArrayList<VoteOption>() : java.util.Arrays.asList(options);
    }
}
