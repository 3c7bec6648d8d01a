/*
 * Holds the local-feature configuration as received from the server and cached on disk: a feature
 * version, whether the server reported the client as already up to date, and per feature code a
 * list of condition sets with values. It is Serializable so ConfigModel can write it to and read
 * it from its config file.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 获取到的配置文件对象
 */
public class ConfigLocalDto implements Serializable {

    private int featureVersion;

    private boolean isLatest;

    /**
     * Keyed by feature code; each list entry pairs a map of property name to text with one value,
     * and ConfigModel turns each entry into a LocalConfig.Value.
     */
    private Map<String, List<ConditionAndValue>> features;

    public int getFeatureVersion() {
        return featureVersion;
    }

    public void setFeatureVersion(int featureVersion) {
        this.featureVersion = featureVersion;
    }

    public boolean isLatest() {
        return isLatest;
    }

    public void setIsLatest(boolean latest) {
        isLatest = latest;
    }

    public Map<String, List<ConditionAndValue>> getFeatures() {
        return features;
    }

    public void setFeatures(Map<String, List<ConditionAndValue>> features) {
        this.features = features;
    }

    public static class ConditionAndValue implements Serializable {
        Map<String, String> conditions;
        /**
         * Declared as Object because Gson fills it from whatever JSON type arrives, so numbers
         * come in as Double.
         */
        Object value;

        public Map<String, String> getConditions() {
            return conditions;
        }

        public void setConditions(Map<String, String> conditions) {
            this.conditions = conditions;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
