/*
 * Immutable row record: eleven strings fixed at construction and read directly as public final
 * fields. MemberViewHolder.update reads name, happen_time, time, memo, checked_count,
 * checked_percent and pic, and memo must hold a number whenever checked_count is non-empty,
 * because update parses both.
 */
package com.garrenex.zhxl.videoplay.entity;

public class Member {
    public final String name;
    public final String memo;
    public final String code;
    public final String time;
    public final String startTime;
    public final String endTime;
    public final String pic;
    public final String happen_time;
    public final String checked_count;
    public final String checked_percent;
    public final String ID;


    public Member(String name, String memo, String code, String time, String startTime,
                  String endTime, String pic, String happen_time,String checked_count,String checked_percent,String ID) {
        this.name = name;
        this.memo = memo;
        this.code = code;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pic = pic;
        this.happen_time = happen_time;
        this.checked_count = checked_count;
        this.checked_percent = checked_percent;
        this.ID = ID;
    }
}
