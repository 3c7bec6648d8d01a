package cn.renrador.model.entity.note;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * One stroke of a note: its block, type, colour, extra info, times and points.
 */
public class TrailsEntity {

    private String block;
    private int trailType;
    private int color;
    private String extInfo;
    private long startTime;
    private long endTime;
    /**
     * Starts empty and is never replaced here; getTrails hands out this live list, so changes made
     * by callers go straight into the stroke.
     */
    private List<PointEntity> trails = new ArrayList<>();

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getTrailType() {
        return trailType;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<PointEntity> getTrails() {
        return trails;
    }

    /**
     * The points as bytes: x and y of each point in turn, as floats, little-endian when asked,
     * else big-endian.
     */
    public byte[] getTrailsData(boolean littleEndian) {
        // Each point takes 8 bytes (two 4-byte floats), so the buffer is filled exactly. Example:
        // 3 points give 24 bytes. No points give an empty array.
        ByteBuffer buffer = ByteBuffer.allocate(trails.size() * 8)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        for (PointEntity point : trails) {
            buffer.putFloat(point.getX()).putFloat(point.getY());
        }
        // array() is the whole backing array, which matches the written bytes only because the
        // size above is exact.
        return buffer.array();
    }
}
