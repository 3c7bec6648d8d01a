package com.garrenex.zhxl.videoplay.entity;

import java.util.List;

/**
 * One week of the illegal-parking review: its title and the cameras' Member rows under it.
 */
public class Team {
    public final String title;
    /**
     * The list is kept as passed, not copied.
     */
    public final List<Member> members;

    public Team(String title, List<Member> members) {
        this.title = title;
        this.members = members;
    }
}
