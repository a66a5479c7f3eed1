/*
 * Four no-argument callbacks for page stages: prepare, load, refresh and release.
 */
package app.lifecycle;

public interface PageStateListener {
    void onPrepare();

    void onLoad();

    void onRefresh();

    void onRelease();
}
