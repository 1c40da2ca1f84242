/*
 * Reaches the platform's property store by reflection because the class is hidden from apps. Every
 * failure collapses to the same empty result.
 */
package monitor;

/**
 * Android system properties, read through the hidden android.os.SystemProperties.
 */
public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The property's value, or "" when it is unset or cannot be read.
     */
    public static String getProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // get is a static method, so invoke takes null as its receiver.
            Object value = c.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
