/*
 * Drives the company-information flow through Robolectric across three screens: company details,
 * agreement, and proof upload. Each screen is built from the intent the previous one started.
 * Result codes are fed back by hand to check how each screen closes and passes that result to the
 * one beneath it. The stub server from TestEnv stores what was submitted, so assertions read the
 * saved user and the last request body. Steps.setUp resets click debouncing and the event bus
 * before every test.
 */
package com.android.tbding.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.register.PerfectCompanyActivity;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;
import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import server.Store;
import server.StubServer;

/** Company info: post/industry/name with suggestions, agreement, proof upload, submit; entry from settings. */
@RunWith(RobolectricTestRunner.class)
public class PerfectCompanyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        Steps.setUp();
    }

    /**
     * Builds the company screen from the given intent, then waits until the post spinner holds 4
     * entries and the industry spinner 5, loaded from the server. The later setSelection indexes
     * depend on these counts.
     */
    private static PerfectCompanyActivity open(Intent intent) {
        PerfectCompanyActivity p = Robolectric.buildActivity(PerfectCompanyActivity.class, intent).setup().get();
        TestEnv.waitFor("posts and industries", () -> p.spinner_post_name.getCount() == 4 && p.spinner_industry_name.getCount() == 5);
        return p;
    }

    @Test
    public void threeStepsFromSettingsSubmitProofAndSettingsShowsReview() throws Exception {
        // A first user adds a company straight through the API, so that name exists on the server
        // and can come back as a suggestion for the second user.
        TestEnv.signIn("13981000301", 3);
        JSONObject company = new JSONObject().put("companyName", "云杉建材有限公司").put("positionCode", 101)
                .put("dataUrls", new org.json.JSONArray().put("x"));
        ApiClient.getApi().addCompany(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(company)).blockingFirst();
        TestEnv.signIn("13981000302", 2);
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        assertTrue(settings.tv_update_advance.isEnabled());
        Steps.click(settings.tv_update_advance);
        PerfectCompanyActivity p = open(shadowOf(settings).getNextStartedActivity());

        // The later assertion shows what these indexes give: post index 1 is stored as position
        // "销售经理", and industry index 4 as productType 5.
        p.spinner_post_name.setSelection(1);
        p.spinner_industry_name.setSelection(4);
        TestEnv.idle();
        assertFalse("a company name is needed", p.btn_next_stage.isEnabled());
        p.et_company_name.setText("云杉");
        // Typing a prefix starts an asynchronous lookup; its first suggestion is the company the
        // first user added.
        TestEnv.waitFor("suggestions", () -> p.companyAdapter.getCount() > 0);
        assertEquals("云杉建材有限公司", p.companyAdapter.getItem(0));
        p.et_company_name.setText("云杉建材有限公司");
        Steps.click(p.btn_next_stage);
        Intent toAgreement = shadowOf(p).getNextStartedActivity();

        PerfectCompanyWithAgreementActivity agree = Robolectric.buildActivity(PerfectCompanyWithAgreementActivity.class, toAgreement).setup().get();
        assertFalse(agree.btn_next_stage.isEnabled());
        agree.cb_protocol.performClick();
        Steps.click(agree.btn_next_stage);
        Intent toUpload = shadowOf(agree).getNextStartedActivity();

        PerfectCompanyUploadActivity up = Robolectric.buildActivity(PerfectCompanyUploadActivity.class, toUpload).setup().get();
        assertFalse(up.btn_complete.isEnabled());
        up.iv_add_img.performClick();
        assertEquals(5, SelectionSpec.getInstance().maxSelectable);
        // Three pictures come back from the picker, and deleting the third leaves two in
        // mediaList. The picker was set up to allow at most five.
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivity(), Activity.RESULT_OK,
                Steps.picked(Steps.image("card1.jpg", 30), Steps.image("card2.jpg", 30), Steps.image("card3.jpg", 30)));
        up.poster_view.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, up.mediaList.size());
        // Choosing the work-card proof is what makes the submitted body carry "dataType":2,
        // checked after submit.
        up.rb_work_card.performClick();
        Steps.click(up.btn_complete);
        TestEnv.waitFor("the company submitted", up::isFinishing);

        // Results travel down the stack as upload 2010, then agreement 2009, then company screen
        // 2007. Separately built activities don't pass results to each other, so each is delivered
        // by hand with receiveResult.
        assertEquals(2010, shadowOf(up).getResultCode());
        Store.User user = server.userByPhone("13981000302");
        assertEquals(1, user.companyState);
        assertEquals("云杉建材有限公司 销售经理 5", user.companyName + " " + user.position + " " + user.productType);
        assertTrue(server.lastBody("api/company/add").contains("\"dataType\":2"));
        shadowOf(agree).receiveResult(toUpload, 2010, null);
        assertEquals(2009, shadowOf(agree).getResultCode());
        shadowOf(p).receiveResult(toAgreement, 2009, null);
        assertEquals(2007, shadowOf(p).getResultCode());
        // Settings reloads by itself; once the company is under review, the update button is
        // disabled.
        TestEnv.waitFor("settings reloaded", () -> "审核中[一到两个工作日]".equals(settings.tv_examine_status.getText().toString()));
        assertFalse(settings.tv_update_advance.isEnabled());
    }

    @Test
    public void selfEmployedPostNeedsNoCompanyAndUploadsSpecialCertificate() {
        TestEnv.signIn("13981000303", 2);
        PerfectCompanyActivity p = open(new Intent(RuntimeEnvironment.getApplication(), PerfectCompanyActivity.class));
        // Post index 3 has code "104", which hides the company name field and enables next without
        // one.
        p.spinner_post_name.setSelection(3);
        TestEnv.idle();
        assertEquals(View.GONE, p.et_company_name.getVisibility());
        assertTrue(p.btn_next_stage.isEnabled());
        Steps.click(p.btn_next_stage);
        Intent toAgreement = shadowOf(p).getNextStartedActivity();
        assertEquals("104", toAgreement.getStringExtra(PerfectCompanyActivity.EXTRA_POST_CODE));
        // The intent started by next is used to build the upload screen directly. For this post
        // the work-certificate option is hidden and dataType is preset to TYPE_SPECIAL_CERT.
        PerfectCompanyUploadActivity up = Robolectric.buildActivity(PerfectCompanyUploadActivity.class, toAgreement).setup().get();
        assertEquals(View.GONE, up.rb_work_cert.getVisibility());
        assertEquals(PerfectCompanyUploadActivity.TYPE_SPECIAL_CERT, up.dataType);

        // Skipping closes the company screen with the same 2007 that a finished flow gives.
        Steps.click(p.findViewById(R.id.btn_skip));
        assertEquals(2007, shadowOf(p).getResultCode());
    }
}
