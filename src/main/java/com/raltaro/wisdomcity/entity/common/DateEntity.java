/*
 * Holds one day's values in public mutable fields with no accessors or checks; toString only
 * formats them, putting the String fields in single quotes, so a null luna prints as luna='null'.
 */
package com.raltaro.wisdomcity.entity.common;

public class DateEntity {
    public long million;
    public String weekName;
    public int weekNum;
    public String date;
    public boolean isToday;
    public String day;
    public String luna;

    @Override
    public String toString() {
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }

}
