package com.drabefen.nativeapi.adaptor;

/**
 * Audio settings; -1 marks a value that is not set.
 */
public class AudioParam {
    public int encoderID;
    public int agc;
    public int ans;
    public int aec;
    public int vad;
    public int fec;
    public int audioEngine;
    public int capDevIndex;
    public int playDevIndex;
    public int capVolume;
    public int playVolume;
    public int capVolumeAutoAdjust;

    /** Marks every value as not set. */
    public void setNullInt() {
        // The chained assignment sets all twelve fields to -1, so a new field must be added here
        // to count as not set.
        encoderID = agc = ans = aec = vad = fec = audioEngine = capDevIndex = playDevIndex = capVolume
                = playVolume = capVolumeAutoAdjust = -1;
    }
}
