/*
 * Binds PerfectCompanyActivity's view fields by id from source and attaches click listeners to the
 * next-stage and skip buttons. Those two clickable views are also held here, so unbind can detach
 * their listeners. The spinners and the name field get no listeners here; the activity adds those
 * in initViews and initData. unbind clears every bound field on the activity and throws on a
 * second call.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.register.listener.NextStageClickListener;
import app.register.listener.SkipClickListener;

public class PerfectCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind to mark the binding as cleared.
     */
    public PerfectCompanyActivity target;

    public PerfectCompanyActivity_ViewBinding(PerfectCompanyActivity target, View source) {
        this.target = target;

        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", AutoCompleteTextView.class);
        target.spinner_post_name = Utils.findRequiredViewAsType(source, R.id.spinner_post_name, "field 'spinner_post_name'", Spinner.class);
        // This view is stored on target as btn_next_stage and also given NextStageClickListener,
        // hence the combined description used in the error text.
        View view = Utils.findRequiredView(source, R.id.btn_next_stage, "field 'btn_next_stage' and method 'onClickNextStage'");
        target.btn_next_stage = Utils.castView(view, R.id.btn_next_stage, "field 'btn_next_stage'", Button.class);
        nextStageView = view;
        nextStageView.setOnClickListener(new NextStageClickListener(this, target));

        target.separator_1 = Utils.findRequiredView(source, R.id.separator_1, "field 'separator_1'");
        target.spinner_industry_name = Utils.findRequiredViewAsType(source, R.id.spinner_industry_name, "field 'spinner_industry_name'", Spinner.class);

        // The skip button has no field on the activity, so skipView is the only reference to it.
        skipView = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickBtnSkip'");
        skipView.setOnClickListener(new SkipClickListener(this, target));
    }

    public View nextStageView;
    public View skipView;

    @Override
    public void unbind() {
        PerfectCompanyActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_company_name = null;
        target.et_company_name = null;
        target.spinner_post_name = null;
        target.btn_next_stage = null;
        target.separator_1 = null;
        target.spinner_industry_name = null;

        // Listeners are detached before the references are dropped, so the views stop pointing at
        // listeners built with this binding and target.
        nextStageView.setOnClickListener(null);
        nextStageView = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
