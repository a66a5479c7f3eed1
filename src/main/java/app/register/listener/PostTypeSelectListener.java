/*
 * Spinner selection handler for PerfectCompanyActivity that works on the activity's public fields
 * directly. Each selection copies the entry at the same position of postTypes into selectedPost,
 * shows or hides the three company-name views together, then lets the activity recompute its next
 * button. postTypes must line up with the spinner adapter's positions.
 */
package app.register.listener;

import android.view.View;
import android.widget.AdapterView;

import com.android.tbding.module.mine.model.PostType;
import com.android.tbding.module.register.PerfectCompanyActivity;

/**
 * Stores the chosen post type and shows or hides the company-name input to match it.
 */
public class PostTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final PerfectCompanyActivity activity;

    public PostTypeSelectListener(PerfectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Must run first: the check below reads the post back through getSelectedPost.
        activity.selectedPost = activity.postTypes.get(position);

        // Code "104" hides the company-name label, input and separator. Every other code shows
        // them again. Calling equals on the literal means a null code counts as "other".
        if ("104".equals(activity.selectedPost.getCode())) {
            // GONE rather than INVISIBLE, so the hidden rows take no space in the layout.
            activity.tv_company_name.setVisibility(View.GONE);
            activity.et_company_name.setVisibility(View.GONE);
            activity.separator_1.setVisibility(View.GONE);
        } else {
            activity.tv_company_name.setVisibility(View.VISIBLE);
            activity.et_company_name.setVisibility(View.VISIBLE);
            activity.separator_1.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility change, so the button state reflects both.
        activity.updateNextButton();
    }

    /**
     * An empty selection keeps the previous selectedPost and view state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
