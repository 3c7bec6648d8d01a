/*
 * Mutable holder for one recorded voice note: its file path, its whole-second length and two play
 * flags, all set through setters.
 */
package com.raltaro.wisdomcity.audio.manager;

/** A voice note: its file, its length in seconds, and whether it was played / is playing. */
public class Record {
    private String path;
    /**
     * Length in whole seconds; the shown code never checks its range.
     */
    private int second;
    private boolean played;
    private boolean playing;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public String toString() {
        // The text leaves out the playing flag.
        return "Record{path='" + path + "', second=" + second + ", played=" + played + "}";
    }
}
