/*
 * Runs a feedback form: the user taps one of four category labels, types a title, a description
 * and an optional contact, then submits. The listener objects built here get this activity and
 * call back into it through its static helpers refreshCommitButton, setProgressVisible and
 * submitSuggest. onCreate calls setContentView, then initViews, then bindListeners; initViews
 * dereferences the view fields, so they must already be assigned by then. Submission turns the
 * category label into a numeric type code, posts a JSON body through ApiClient on an IO thread,
 * and hands the result to SuggestSubmitCallback on the main thread.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.common.util.RequestUtils;
import app.mine.callback.SuggestFinishTask;
import app.core.main.module.mine.callback.SuggestInputWatcher;
import app.mine.callback.SuggestStyleClick;
import app.mine.callback.SuggestClearClick;
import app.core.main.module.mine.callback.SuggestDescCountWatcher;
import app.mine.callback.SuggestSubmitClick;
import app.mine.callback.SuggestSubmitCallback;
import app.mine.callback.SuggestProgressAnimListener;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestActivity extends BaseActivity {
    /**
     * Log tag used when building the JSON body fails in postSuggest.
     */
    public static String TAG = "SuggestActivity";

    /**
     * The four category labels below all share one SuggestStyleClick instance, which bindListeners
     * attaches.
     */
    public TextView tv_base_appeal;
    public TextView tv_system_improve;
    public TextView tv_order_flow;
    public TextView tv_other;

    /**
     * Shows the chosen category. It starts invisible and empty, and tapping it triggers
     * SuggestClearClick.
     */
    public TextView tv_sel_suggest_style;

    public EditText et_suggest_title;
    public EditText et_suggest_desc;
    public TextView tv_desc_left_nums;

    public EditText et_contact;

    public Button btn_commit;

    public ProgressBar progress_circular;

    public void initViews() {
        applyStatusBarPadding();
        setTitleText("意见反馈");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new SuggestFinishTask(this));

        // Starting with empty text means no category is chosen; if it is submitted that way,
        // getSuggestType maps the unmatched label to 209.
        tv_sel_suggest_style.setVisibility(View.INVISIBLE);
        tv_sel_suggest_style.setText("");

        // Evaluated once before any watcher is attached, so with both fields empty the button
        // starts disabled.
        updateCommitButton();

        // 对标题和描述做监听，如果两者都输入了，才把commit按钮置为可点击
        TextWatcher textWatcher = new SuggestInputWatcher(this);
        // One watcher instance serves both fields, so an edit in either one re-evaluates the same
        // title-and-description rule.
        et_suggest_title.addTextChangedListener(textWatcher);
        et_suggest_desc.addTextChangedListener(textWatcher);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens and resizes the window when the
        // keyboard appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_suggest);

        initViews();

        bindListeners();
    }

    public final void bindListeners()
    {
        SuggestStyleClick sc = new SuggestStyleClick(this);
        this.tv_base_appeal.setOnClickListener(sc);
        this.tv_system_improve.setOnClickListener(sc);
        this.tv_order_flow.setOnClickListener(sc);
        this.tv_other.setOnClickListener(sc);

        this.tv_sel_suggest_style.setOnClickListener(new SuggestClearClick(this));

        this.et_suggest_desc.addTextChangedListener(new SuggestDescCountWatcher(this));

        this.btn_commit.setOnClickListener(new SuggestSubmitClick(this));
    }

    /**
     * Static bridge for the listener objects, which hold only the activity reference.
     */
    public static void refreshCommitButton(SuggestActivity that)
    {
        that.updateCommitButton();
    }

    /**
     * Enables the button only when both texts are non-empty. Whitespace counts as content, so a
     * title of " " with any description enables it.
     */
    public final void updateCommitButton()
    {
        String title = this.et_suggest_title.getText().toString();
        String desc = this.et_suggest_desc.getText().toString();

        if(title.isEmpty() || desc.isEmpty()) {
            this.btn_commit.setEnabled(false);
        } else {
            this.btn_commit.setEnabled(true);
        }
    }

    /**
     * Static bridge that lets callbacks show or hide the spinner through showProgress.
     */
    public static void setProgressVisible(SuggestActivity that, boolean isVisible)
    {
        that.showProgress(isVisible);
    }

    /**
     * Static bridge the submit click uses to start the network post.
     */
    public static void submitSuggest(SuggestActivity that, String suggestStyle, String stitle, String sdesc, String scontact)
    {
        that.postSuggest(suggestStyle, stitle, sdesc, scontact);
    }

    /**
     * Builds the body {type, title, content, mobile}. If a put throws, the exception is only
     * logged and the request is still sent with the keys added before the failure. This method
     * does not touch the spinner; callers decide when to show it.
     */
    public final void postSuggest(String suggestStyle, String stitle, String sdesc, String scontact)
    {
        JSONObject json = new JSONObject();
        try {
            json.put("type", this.getSuggestType(suggestStyle));
            json.put("title", stitle);
            json.put("content", sdesc);
            json.put("mobile", scontact);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        // Signed query parameters travel beside the JSON body, which is converted separately.
        HashMap<String, String> paramsMap = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(json);

        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // SuggestSubmitCallback can update views directly.
        ApiClient.getApi()
                .addAdvice(paramsMap, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SuggestSubmitCallback(this));
    }

    /**
     * On API 18 and up, visibility is switched at once and alpha is animated to 1 or 0 over the
     * platform's short animation time, with SuggestProgressAnimListener told which direction was
     * requested. Older versions only toggle visibility.
     */
    public final void showProgress(boolean show) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
            progress_circular.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new SuggestProgressAnimListener(this, show));
        } else {
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps the category label to a request code: "基本诉求" gives 201, "系统改进" gives 202 and "订单流程"
     * gives 203. Any other text gives 209, and so do empty and null, because equalsIgnoreCase
     * returns false for null.
     */
    public final int getSuggestType(String suggestStyle)
    {
        int suggestType = 0;
        if("基本诉求".equalsIgnoreCase(suggestStyle)) {
            suggestType = 201;
        } else if("系统改进".equalsIgnoreCase(suggestStyle)) {
            suggestType = 202;
        } else if("订单流程".equalsIgnoreCase(suggestStyle)) {
            suggestType = 203;
        } else {
            suggestType = 209;
        }

        return suggestType;
    }
}
