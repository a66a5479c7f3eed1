/*
 * No-op base for PageStateListener; subclasses override only the hooks they need, and a super
 * call, as the back callbacks make, does nothing.
 */
package app.lifecycle;

/**
 * Title bar listener that does nothing; a screen's handler overrides the hook of the title element
 * it uses: left icon onPrepare, right icon onLoad, title text onRefresh, right text onRelease.
 */
public abstract class BaseActionHandler implements PageStateListener {

    @Override
    public void onPrepare() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRelease() {
    }
}
