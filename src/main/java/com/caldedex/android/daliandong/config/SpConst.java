/*
 * An empty class that declares no fields or methods.
 */
package com.caldedex.android.daliandong.config;

public class SpConst {
}
