/*
 * Binds PerfectCompanyUploadActivity's view fields to views found in the inflated layout and wires
 * its complete button, then clears them all again on unbind. The constructor fills every field
 * from the source view. A required view that is missing or of the wrong type makes ButterKnife's
 * Utils throw with the description string. unbind may run only once and also detaches the click
 * listener it attached.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.android.tbding.R;
import com.android.tbding.module.social.view.SocialPosterView;

import butterknife.internal.Utils;

import app.register.listener.CompleteClickListener;

public class PerfectCompanyUploadActivity_ViewBinding implements Unbinder{

    public PerfectCompanyUploadActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    public View completeView;

    public PerfectCompanyUploadActivity_ViewBinding(PerfectCompanyUploadActivity target, View source) {
        this.target = target;

        // The add-image field is bound to the layout id iv_cert_img, not to an id matching the
        // field name.
        target.iv_add_img = Utils.findRequiredViewAsType(source, R.id.iv_cert_img, "field 'iv_add_img'", ImageView.class);
        target.poster_view = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'poster_view'", SocialPosterView.class);
        target.rg_upload_type = Utils.findRequiredViewAsType(source, R.id.rg_upload_type, "field 'rg_upload_type'", RadioGroup.class);

        // Looked up as a plain View first so the same instance can be cast into btn_complete,
        // stored in completeView and given the click listener.
        View complete = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onClickComplete'");
        target.btn_complete = Utils.castView(complete, R.id.btn_complete, "field 'btn_complete'", Button.class);
        completeView = complete;
        // CompleteClickListener receives both this binding and the activity.
        complete.setOnClickListener(new CompleteClickListener(this, target));

        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.rb_work_cert = Utils.findRequiredViewAsType(source, R.id.rb_work_cert, "field 'rb_work_cert'", RadioButton.class);
        target.rb_work_card = Utils.findRequiredViewAsType(source, R.id.rb_work_card, "field 'rb_work_card'", RadioButton.class);
        target.rb_work_contact = Utils.findRequiredViewAsType(source, R.id.rb_work_contact, "field 'rb_work_contact'", RadioButton.class);
        target.rb_work_special_cert = Utils.findRequiredViewAsType(source, R.id.rb_work_special_cert, "field 'rb_work_special_cert'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so each binding is unbound exactly
        // once.
        PerfectCompanyUploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_add_img = null;
        target.poster_view = null;
        target.rg_upload_type = null;
        target.btn_complete = null;
        target.progress_circular = null;
        target.rb_work_cert = null;
        target.rb_work_card = null;
        target.rb_work_contact = null;
        target.rb_work_special_cert = null;

        // Uses the stored view because btn_complete on the activity has already been nulled.
        completeView.setOnClickListener(null);
        completeView = null;
    }

}
