package cn.renrador.pen.utils;

/**
 * Helpers of the smart-pen SDK.
 */
public class Utils {

    /**
     * The pen reports its Bluetooth address byte-reversed: "11:22:33:44:55:66" is shown as
     * "66:55:44:33:22:11". Text that is not colon-separated is returned as it is.
     */
    public static String reverseMac(String mac) {
        // Null comes back as null, and text without a colon comes back unchanged.
        if (mac == null || !mac.contains(":")) {
            return mac;
        }
        // Whole parts are reversed, so the two digits inside each byte keep their order.
        String[] parts = mac.split(":");
        StringBuilder builder = new StringBuilder();
        for (int i = parts.length - 1; i >= 0; i--) {
            builder.append(parts[i]);
            if (i > 0) {
                builder.append(':');
            }
        }
        return builder.toString();
    }
}
