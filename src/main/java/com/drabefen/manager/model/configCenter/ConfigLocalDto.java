/*
 * Serializable holder for the locally stored configuration: a feature version number, a flag for
 * whether it is the latest, and a map from each feature key to a list of condition/value entries.
 */
package com.drabefen.manager.model.configCenter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfigLocalDto implements Serializable {

    private int featureVersion;
    private boolean isLatest;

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

    /**
     * The setter is named setIsLatest while the getter is isLatest; both use the same boolean
     * field.
     */
    public void setIsLatest(boolean is) {
        this.isLatest = is;
    }

    public Map<String, List<ConditionAndValue>> getFeatures() {
        return features;
    }

    public void setFeatures(Map<String, List<ConditionAndValue>> features) {
        this.features = features;
    }


    /**
     * One entry of a feature list: a map of string conditions paired with a value of any type, so
     * callers must cast the value themselves.
     */
    public static class ConditionAndValue implements Serializable {
        Map<String, String> conditions;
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
