/*
 * Shows a live character count for the poster text: after every edit it writes the trimmed length
 * over 500 into the activity's count view.
 */
package app.social.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.android.tbding.R
import com.android.tbding.module.social.activity.PosterPublishActivity

class PosterPublishTextWatcher(private val activity: PosterPublishActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val input = editable.toString()
        // Leading and trailing spaces are not counted, so "  ab " shows 2/500.
        val content = input.trim()
        val countView = activity.findViewById<TextView>(R.id.tv_text_count)
        countView.text = "${content.length}/500"
    }

}
