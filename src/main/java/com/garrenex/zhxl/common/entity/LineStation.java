package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * Payload of a line search: the matching lines.
 */
public class LineStation {
    /**
     * Stays null unless the reply fills it.
     */
    private List<LineList> lineList;

    public List<LineList> getLineList() {
        return lineList;
    }

}
