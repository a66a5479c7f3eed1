/*
 * Keeps the tv_num counter in step with the intro field. Each text change shows the current length
 * against a fixed 500, for example "37/500". The before and after hooks do nothing.
 */
package app.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.android.tbding.module.mine.activity.PersonIntroEditActivity;

import com.android.tbding.R;

public final class PersonIntroTextWatcher implements TextWatcher {
    public final PersonIntroEditActivity activity;

    public PersonIntroTextWatcher(PersonIntroEditActivity personIntroEditActivity) {
        this.activity = personIntroEditActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The counter view is looked up on every change through the activity's view cache, not
        // held in a field.
        TextView tv_num = (TextView) this.activity.findCachedView(R.id.tv_num);
        StringBuilder builder = new StringBuilder();
        // length counts UTF-16 units, so one emoji stored as a surrogate pair adds 2 to the count.
        builder.append(text.length());
        builder.append("/500");
        tv_num.setText(builder.toString());
    }
}
