package com.drabefen.nativeapi.adaptor;

/**
 * A local feature setting for the config channel: its code and the values by condition.
 */
public class LocalConfig {
    private String code;
    /**
     * Each Value pairs a result with the conditions under which it applies.
     */
    private java.util.List<Value> values;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null until setValues is called, so callers must check before iterating.
     */
    public java.util.List<Value> getValues() {
        return values;
    }

    public void setValues(java.util.List<Value> values) {
        this.values = values;
    }

    /** A condition: the property must have the value. */
    public static class Condition {
        private String property;
        private String value;

        public void setProperty(String property) {
            this.property = property;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /** A value that applies when all its conditions hold. */
    public static class Value {
        private Condition[] conditions;
        private String value;

        /**
         * Null until setConditions runs; the array itself is returned, not a copy.
         */
        public Condition[] getConditions() {
            return conditions;
        }

        public void setConditions(Condition[] conditions) {
            this.conditions = conditions;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
