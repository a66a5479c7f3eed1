/*
 * Shows the user agreement in a web view and forwards the company details to the upload screen
 * once the agreement checkbox is ticked. onCreate copies the four company extras from the intent,
 * loads the agreement page and sets the next button from the checkbox state. The next button
 * starts PerfectCompanyUploadActivity for a result with the same extras. When that screen reports
 * completion, this one reports completion to its own caller and closes.
 */
package com.android.tbding.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebView;

import app.lifecycle.BaseActivity;
import app.register.listener.AgreementCheckedListener;
import app.register.listener.AgreementCloseCallback;
import app.register.listener.AgreementWebViewClient;
import app.common.util.AppUrls;

public class PerfectCompanyWithAgreementActivity extends BaseActivity {

    public WebView wb_user_agreement;
    public CheckBox cb_protocol;
    public Button btn_next_stage;

    public String companyName;
    public String postCode;
    public String postName;
    public String industryCode;

    public void initViews() {
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new AgreementCloseCallback(this));
        // The page is requested before JavaScript is enabled and before AgreementWebViewClient is
        // installed.
        wb_user_agreement.loadUrl(AppUrls.AGREEMENT_URL);
        wb_user_agreement.getSettings().setJavaScriptEnabled(true);
        wb_user_agreement.setWebViewClient(new AgreementWebViewClient(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 matches the request code used in onClickNextStage; on result 2010 this screen
        // returns 2009 and closes, passing completion back along the chain.
        if (requestCode == 1010 && 2010 == resultCode) {
            setResult(2009);
            finish();
        }
    }

    public void onClickNextStage(){
        // Passes the four values through unchanged under the same keys read in onCreate, so the
        // upload screen reads them the same way.
        Intent intent = new Intent(PerfectCompanyWithAgreementActivity.this, PerfectCompanyUploadActivity.class);
        intent.putExtra(PerfectCompanyActivity.EXTRA_COM_NAME, companyName);
        intent.putExtra(PerfectCompanyActivity.EXTRA_POST_CODE, postCode);
        intent.putExtra(PerfectCompanyActivity.EXTRA_POST_NAME, postName);
        intent.putExtra(PerfectCompanyActivity.EXTRA_INDUSTRY_CODE, industryCode);
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_company_with_agreement);

        companyName = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_COM_NAME);
        postCode = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_POST_CODE);
        postName = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_POST_NAME);
        industryCode = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_INDUSTRY_CODE);

        initViews();
        bindListeners();
        // Initial state follows the checkbox, so next is disabled unless the box starts out
        // checked.
        updateNextButton();
    }

    public final void bindListeners(){
        cb_protocol.setOnCheckedChangeListener(new AgreementCheckedListener(this));
    }

    public final void updateNextButton(){
        btn_next_stage.setEnabled(cb_protocol.isChecked());
    }

}
