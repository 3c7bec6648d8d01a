/*
 * Plain holder of public scale fields, with no behaviour of its own.
 */
package com.obnofen.internal.mapcore;

public class NE_ScaleProp {
    public int iSize;
    public int m_scale_value;
    public int m_scale_distance;
    public String m_scale_Name;
    public int m_scale_level;
}
