/*
 * Base fragment that inflates a shared frame with a title bar, divider and content area, then asks
 * the subclass to fill the content through onInflateContent. It also swaps child fragments in the
 * content area to show the content, empty or failure state. Loading and title color requests are
 * passed on to a host BaseActivity. Permission results go to PermissionRequest, so requests made
 * with this fragment as host reach their callbacks.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;
import com.android.tbding.base.EmptyFragment;
import com.android.tbding.base.FailureFragment;
import com.android.tbding.base.TitleView;

import app.permission.PermissionRequest;

public abstract class BaseFragment extends LifecycleFragment {

    public RelativeLayout contentView;
    public TitleView titleView;
    public View titleDivider;
    /**
     * contentFragment is not set in this class; the hide calls skip it while it is null.
     */
    public ContentFragment contentFragment;
    public FailureFragment failureFragment;
    public EmptyFragment emptyFragment;
    /**
     * Resource ids for the empty state; 0 means unset, and that key is then left out of the empty
     * fragment's arguments.
     */
    public int emptyIconRes;
    public int emptyTextRes;

    public void setTitle(int title) {
        setTitleText(getString(title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater, since a page the system restores may have no
        // container yet.
        View rootView = inflater.inflate(R.layout.fragment_base, null);
        titleView = rootView.findViewById(R.id.title_view);
        titleDivider = rootView.findViewById(R.id.title_divider);
        contentView = rootView.findViewById(R.id.content_view);
        // All title and content fields are filled before onInflateContent runs, so subclasses may
        // use them there.
        contentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_content_color));
        onInflateContent(inflater);
        return rootView;
    }

    /**
     * Subclass hook called from onCreateView with the same inflater; inflateContentLayout can be
     * used here to fill contentView.
     */
    public abstract void onInflateContent(LayoutInflater inflater);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.dispatchResult(requestCode, permissions, grantResults);
    }

    public RelativeLayout getContentView() {
        return contentView;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    /**
     * Takes a color resource id and resolves it through the context, unlike
     * setTitleBackgroundColor, which takes a color value.
     */
    public void setContentBackgroundColor(int color) {
        if (contentView != null) {
            contentView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Also recolors the host activity's title container so both bars match; nothing changes when
     * titleView is null.
     */
    public void setTitleBackgroundColor(int color) {
        if (titleView != null) {
            titleView.setBackgroundColor(color);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setTitleContainerColor(color);
            }
        }
    }

    /**
     * onCreateView must have run, because contentView must exist. Existing content is removed
     * first, and ButterKnife binds against contentView only.
     */
    public void inflateContentLayout(int layoutResID) {
        contentView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResID, contentView, true);
        ButterKnife.bind(this, contentView);
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setTitle(text);
        }
    }

    /**
     * If the context is not a BaseActivity, including null before attach, both loading helpers do
     * nothing.
     */
    public void hideHostLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideLoading();
        }
    }

    public void showHostLoading(String loading) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoading(loading);
        }
    }

    /**
     * Unlike the activity version, the divider is hidden even when the title view is missing.
     */
    public void hideTitleDivider() {
        if (titleView != null) {
            titleView.hide();
        }
        if (titleDivider != null) {
            titleDivider.setVisibility(View.GONE);
        }
    }

    public void setTitleRightIcon(int res) {
        if (titleView != null) {
            titleView.setTitleRightImageBtn(ContextCompat.getDrawable(getContext(), res));
        }
    }

    /**
     * Only affects an empty fragment that does not exist yet, because showEmptyView sets its
     * arguments once, when it first creates it.
     */
    public void setEmptyResources(int emptyIcon, int emptyResId) {
        emptyIconRes = emptyIcon;
        emptyTextRes = emptyResId;
    }

    /**
     * Hides the other two states, then replaces the content area with the empty fragment. Example:
     * emptyIconRes set and emptyTextRes 0 gives arguments that hold only the icon key.
     */
    public void showEmptyView() {
        Bundle bundle = new Bundle();
        if (emptyIconRes != 0) {
            bundle.putInt("extra_empty_icon", emptyIconRes);
        }
        if (emptyTextRes != 0) {
            bundle.putInt("extra_empty_content", emptyTextRes);
        }
        if (emptyFragment == null) {
            emptyFragment = new EmptyFragment();
            emptyFragment.setArguments(bundle);
        }
        hideChildFragment(contentFragment);
        hideChildFragment(failureFragment);
        replaceChildFragment(emptyFragment, -1);
    }

    public void showFailureView() {
        if (failureFragment == null) {
            failureFragment = new FailureFragment();
        }
        hideChildFragment(contentFragment);
        hideChildFragment(emptyFragment);
        replaceChildFragment(failureFragment, -1);
    }

    /**
     * Only hides the three state fragments; none of them is removed.
     */
    public void hideAllStates() {
        hideChildFragment(contentFragment);
        hideChildFragment(failureFragment);
        hideChildFragment(emptyFragment);
    }

    /**
     * Null fragments are skipped, so callers can pass states that were never created; returns this
     * for chaining.
     */
    public final BaseFragment hideChildFragment(Fragment fragment) {
        if (fragment == null) {
            return this;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.hide(fragment);
        // Committing with state loss allowed does not throw after the host has saved its state,
        // but this hide may not survive a restore.
        ft.commitAllowingStateLoss();
        return this;
    }

    /**
     * A viewId of -1 selects content_view, and replace removes the fragments already added to that
     * container. Nothing happens when the activity is missing or finishing.
     */
    public BaseFragment replaceChildFragment(Fragment fragment, int viewId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(viewId == -1 ? R.id.content_view : viewId, fragment);
            ft.show(fragment);
            ft.commitAllowingStateLoss();
        }
        return this;
    }
}
