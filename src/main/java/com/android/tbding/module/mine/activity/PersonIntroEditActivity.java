/*
 * Edits the user's profile introduction and saves it as the profile description. Launcher.start
 * opens the screen for a result, passing the current text in the intro_content extra. onCreate
 * fills the editor and the n/500 counter and attaches the title listener and a text watcher. A
 * save goes through triggerSave into saveIntro, which sends the text through
 * MediaUploader.updateProfile off the main thread and passes the outcome to the success and error
 * consumers. Views are fetched through findCachedView, which keeps them in a map created on first
 * use.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.mine.callback.PersonIntroEditCallbacks;
import app.mine.callback.PersonIntroSaveErrorConsumer;
import app.mine.callback.PersonIntroSaveSuccessConsumer;
import app.mine.callback.PersonIntroTextWatcher;
import app.mine.remote.MediaUploader;
import app.common.util.AccountUtils;
import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class PersonIntroEditActivity extends BaseActivity{
    public static final PersonIntroEditActivity.Launcher launcher = new PersonIntroEditActivity.Launcher();

    public final MediaUploader introRepository = new MediaUploader();

    /**
     * Maps a boxed view id to its view; created on first use in findCachedView.
     */
    public HashMap viewCache;

    // Accessor used by the listener classes.
    public static final void triggerSave(PersonIntroEditActivity activity) {
        activity.saveIntro();
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is looked up afresh on every call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_intro_edit);

        setTitle(R.string.person_intro);
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightTextRes(R.string.complete);

        Intent data = this.getIntent();
        // A null intent and a missing extra both lead to an empty editor and a 0/500 counter.
        String introContent = data != null ? data.getStringExtra("intro_content") : null;
        if (introContent == null) {
            introContent = "";
        }

        EditText contentEditText = (EditText) this.findCachedView(R.id.et_content);
        // After the text is set, the cursor is moved to its end.
        contentEditText.setText(introContent);
        ((EditText) this.findCachedView(R.id.et_content)).setSelection(introContent.length());

        TextView numTextView = (TextView) this.findCachedView(R.id.tv_num);
        // Counts the UTF-16 chars of the initial text; a 12-character intro, for example, shows
        // 12/500.
        String numText = String.valueOf(introContent.length()) + "/500";
        numTextView.setText(numText);

        // Title clicks go to PersonIntroEditCallbacks. The watcher is added only after setText, so
        // filling in the initial text does not reach PersonIntroTextWatcher.
        getTitleView().setListener(new PersonIntroEditCallbacks(this));

        ((EditText) this.findCachedView(R.id.et_content)).addTextChangedListener(new PersonIntroTextWatcher(this));
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint({"CheckResult"})
    public final void saveIntro() {
        EditText editText = (EditText) this.findCachedView(R.id.et_content);
        // Only a zero-length text is rejected, with a toast and no request; text made only of
        // spaces has a nonzero length and is sent.
        if (editText.getText().toString().length() == 0) {
            ToastUtils.showShortToast(this, "请输入简介内容!");
        } else {
            String userId = AccountUtils.getUserId();
            // The loading dialog appears before the request starts, and the text is read again
            // from the editor at send time.
            LoadingDialog.showLoading(this);
            MediaUploader repository = this.introRepository;
            EditText contentEditText = (EditText) this.findCachedView(R.id.et_content);

            String description = contentEditText.getText().toString();

            // updateProfile runs on the io scheduler, and its result arrives on the main thread.
            // bindToLifecycle is composed in before subscribe hands it to the two consumers.
            repository.updateProfile(userId, description)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(new PersonIntroSaveSuccessConsumer(this), new PersonIntroSaveErrorConsumer(this));
        }
    }

    public static final class Launcher {
        /**
         * Opens the editor for a result with request code 1001, putting the current text in
         * intro_content, the extra that onCreate reads.
         */
        public final void start(Activity activity, String introContent) {
            Intent intent = new Intent(activity, PersonIntroEditActivity.class);
            intent.putExtra("intro_content", introContent);
            activity.startActivityForResult(intent, 1001);
        }

        public Launcher() {
        }
    }
}
