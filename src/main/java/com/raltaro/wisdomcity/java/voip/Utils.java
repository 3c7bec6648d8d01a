package com.raltaro.wisdomcity.java.voip;

/** Call state: true while a call runs in the floating window (the socket must then stay open). */
public class Utils {
    /**
     * A plain static field, read and written without any synchronisation.
     */
    public static boolean isFloat = false;
}
