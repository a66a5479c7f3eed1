package app.lifecycle;

import android.view.LayoutInflater;

/**
 * 内容视图。
 * <p>
 * 在 {@link BaseFragment} 内作为内容子视图使用。<br/>
 */
public class ContentFragment extends BaseFragment {

    /**
     * Adds no content to the shell.
     */
    @Override
    public void onInflateContent(LayoutInflater inflater) {
    }
}
