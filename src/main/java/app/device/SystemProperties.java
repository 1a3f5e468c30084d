package app.device;

import java.lang.reflect.Method;

/**
 * Reads Android system properties via reflection.
 */
public class SystemProperties {

    /**
     * Get the value for the given key.
     * @return the property value, or null if it cannot be read
     */
    public String getProperty(String name) {
        String value = null;
        try {
            // Reflection is used because the class is hidden from the public SDK; any failure,
            // including a missing method, yields null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            value = (String) get.invoke(null, name);
        } catch (Throwable e) {
        } finally {
            // Returning from finally also discards any thrown error, so callers get null, never an
            // exception.
            return value;
        }
    }


    private static class SingletonHolder {
        private static final SystemProperties INSTANCE = new SystemProperties();
    }

    public static final SystemProperties getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SystemProperties() {
    }

}
