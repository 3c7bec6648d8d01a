/*
 * Converts a stored pen trail into the Gson-mapped form whose fields carry the JSON keys shown.
 * fromEntity copies block, type, colour, extra info and times from a TrailsEntity, rewrites each
 * point from device to window coordinates using the note's device type and orientation, then
 * Base64-encodes the entity's trail bytes. The trail key is not filled by fromEntity and must be
 * set through its setter.
 */
package cn.renrador.model.entity.trails;

import android.util.Base64;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;

import com.google.gson.annotations.SerializedName;

public class Trail {
    @SerializedName("trail_key")
    private String trailKey;

    @SerializedName("block")
    private String blockKey;

    @SerializedName("type")
    private int type;

    @SerializedName("color")
    private int color;

    @SerializedName("ext")
    private String extInfo;

    @SerializedName("data")
    private String data;

    @SerializedName("start_at")
    private double startTime;

    @SerializedName("end_at")
    private double endTime;

    public void setTrailKey(String trailKey) {
        this.trailKey = trailKey;
    }

    public void setBlockKey(String blockKey) {
        this.blockKey = blockKey;
    }

    public String getData() {
        return this.data;
    }


    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }


    public void fromEntity(TrailsEntity trailsEntity, NoteEntity note) {
        this.blockKey = trailsEntity.getBlock();
        this.type = trailsEntity.getTrailType();
        this.color = trailsEntity.getColor();
        this.extInfo = trailsEntity.getExtInfo();

        PointEntity pointEntity;

        // Converts device coordinates of each point to window coordinates
        DevicePoint devicePoint = new DevicePoint();
        devicePoint.setDeviceType(note.getDeviceType());
        // Any positive orientation value counts as horizontal, while zero or a negative value does
        // not.
        devicePoint.setIsHorizontal(note.getIsHorizontal() > 0);

        // One DevicePoint is reused for every point, and only its original X and Y change each
        // pass. The entity's points are overwritten in place.
        for (int i = 0; i < trailsEntity.getTrails().size(); i++) {
            pointEntity = trailsEntity.getTrails().get(i);
            devicePoint.setOriginalX(pointEntity.getX());
            devicePoint.setOriginalY(pointEntity.getY());

            pointEntity.setX(devicePoint.getWindowX());
            pointEntity.setY(devicePoint.getWindowY());
        }

        // This runs after the loop, so the encoded bytes hold window coordinates. NO_WRAP keeps
        // the Base64 text on one line with no line terminators.
        this.data = Base64.encodeToString(trailsEntity.getTrailsData(true), Base64.NO_WRAP);
        this.startTime = trailsEntity.getStartTime();
        this.endTime = trailsEntity.getEndTime();
    }

}
