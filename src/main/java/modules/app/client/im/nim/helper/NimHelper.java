/*
 * Empty hook called after the UI kit's init; it changes nothing.
 */
package modules.app.client.im.nim.helper;

/**
 * UI kit customisation after NimUIKit.init. The kit's defaults serve the app's sessions, so there
 * is nothing to change.
 */
public class NimHelper {

    public static void init() {
    }
}
