package com.drabefen.manager.model.configCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The config centre's answer for the net features: feature key to value.
 */
public class ConfigNetResultDto {
    private Map<String, Object> result;

    /** The features with their values as text; whole numbers without a decimal point. */
    public Map<String, String> resultToMap() {
        Map<String, String> map = new HashMap<>();
        // A missing result gives an empty map, never null.
        if (result == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            Object value = entry.getValue();
            // Whole Doubles are printed as longs, so 3.0 gives "3" while 2.5 stays "2.5"; other
            // value types go through String.valueOf unchanged.
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
                value = ((Double) value).longValue();
            }
            map.put(entry.getKey(), String.valueOf(value));
        }
        return map;
    }
}
