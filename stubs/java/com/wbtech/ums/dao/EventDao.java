// Stand-in for the Cobub Razor analytics agent (com.wbtech.ums.dao.EventDao): keeps the event
// address it is given; nothing is ever sent there.
package com.wbtech.ums.dao;

public class EventDao {
    private static String eventUrl;

    public static void setEventUrl(String url) {
        eventUrl = url;
    }
}
