/*
 * An EventBus event for the meeting client, made of a type code plus a payload. The constructors
 * choose which fields are filled, and the typed getters read them back leniently, giving 0, false
 * or null when the payload is of another type.
 */
package com.drabefen.fastmeetingcloud.EventDto;

import java.util.List;

/**
 * EventBus event of the meeting client: a type code plus one optional payload.
 */
public class BaseDto {
    private int type;
    private Object value;
    private Object extra;
    /**
     * Filled by the two-argument constructor only when value is a String, or later through
     * setStringValue.
     */
    private String stringValue;

    public BaseDto(int type) {
        this.type = type;
    }

    public BaseDto(int type, Object value) {
        this.type = type;
        this.value = value;
        if (value instanceof String) {
            stringValue = (String) value;
        }
    }

    /**
     * Stores the list as value. Extra is kept separately, and getBoolValue reads it first.
     */
    public BaseDto(int type, List<?> list, Object extra) {
        this.type = type;
        this.value = list;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLongValue() {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean getBoolValue() {
        // Extra wins over value. For example, new BaseDto(t, list, true).getBoolValue() is true
        // even though value is a list.
        Object v = extra != null ? extra : value;
        return v instanceof Boolean && (Boolean) v;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public List<?> getListValue() {
        return value instanceof List ? (List<?>) value : null;
    }
}
