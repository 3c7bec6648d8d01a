/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface BaseDialogList {
}
