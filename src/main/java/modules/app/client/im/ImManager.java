/*
 * Process-wide singleton flag recording whether the IM UI kit is set up; the field is public, so
 * callers may read or write it directly.
 */
package modules.app.client.im;

/**
 * Holds whether the IM UI kit has been set up in this process.
 */
public class ImManager {
    private static final ImManager INSTANCE = new ImManager();

    public boolean initialized;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
