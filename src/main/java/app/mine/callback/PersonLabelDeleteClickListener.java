/*
 * Click listener bound to one label string. It forwards taps to onRemoveLabel with that label, so
 * each shown label view carries its own instance.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

public final class PersonLabelDeleteClickListener implements View.OnClickListener {
    public final PersonLabelSelectActivity activity;
    public final String label;

    public PersonLabelDeleteClickListener(PersonLabelSelectActivity personLabelSelectActivity, String label) {
        this.activity = personLabelSelectActivity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        PersonLabelSelectActivity.onRemoveLabel(this.activity, this.label);
    }

}
