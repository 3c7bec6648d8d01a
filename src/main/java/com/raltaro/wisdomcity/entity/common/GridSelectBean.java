package com.raltaro.wisdomcity.entity.common;

/** An option of a pick list: shown title, value, and whether it is picked. */
public class GridSelectBean {
    private String title;
    private String value;
    /**
     * No setter is offered, and the two-argument constructor leaves it false.
     */
    private boolean selectStatus;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    /**
     * Leaves title and value null and selectStatus false.
     */
    public GridSelectBean() {
    }

    public GridSelectBean(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
