package com.raltaro.wisdomcity.entity.jpush;

/** Count of the user's unread push messages (appPushUnRead). */
public class UnReadBean {
    /**
     * Primitive int, so an absent count reads as 0 rather than null.
     */
    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }
}
