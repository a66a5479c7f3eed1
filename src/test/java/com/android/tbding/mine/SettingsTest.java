/*
 * Opens MySettingsActivity and the suggestion and complaint screens for users of each type, then
 * checks what they show, start and send. settingsOf signs the app in and builds the settings
 * screen. clickAndNextScreen reports which activity a tap started, and lastReportOf reads back the
 * report a user last sent to the StubServer. Server-side changes, such as a company review or a
 * changed user type, are made before the screen is built, so the screen shows them once it has
 * loaded.
 */
package com.android.tbding.mine;

import static com.android.tbding.mine.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.mine.activity.*;
import com.android.tbding.module.register.CertificateActivity;
import com.android.tbding.module.register.PerfectCompanyActivity;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.Store;

/** Settings (verification state, entries), suggestion and complaint. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance per test, so this field resets ButterKnife taps before every
     * test.
     */
    private final StubServer server = Ui.server();

    private static String clickAndNextScreen(Activity a, int id) {
        a.findViewById(id).performClick();
        TestEnv.idle();
        // Idling first lets the click's work run so the started intent is queued; if the tap
        // started nothing, the chained call fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static MySettingsActivity settingsOf(String phone, int type) {
        TestEnv.signIn(phone, type);
        return Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    }

    private Store.Report lastReportOf(String phone) {
        Store.Report last = null;
        // Walks the whole list and keeps the last match, so the newest report of that user wins;
        // the result is null when the user sent none.
        for (Store.Report r : server.reports()) if (r.userId == server.userByPhone(phone).id) last = r;
        return last;
    }

    @Test
    public void verificationStateFollowsTypeAndCompanyStateAndEntriesOpen() {
        MySettingsActivity plain = settingsOf("13930000001", 1);
        // A type 1 user has no real-name verification: the not-verified mark is visible and the
        // upgrade entry is hidden.
        assertEquals(View.VISIBLE, plain.iv_smz_nok.getVisibility());
        assertEquals(View.GONE, plain.tv_update_advance.getVisibility());
        assertEquals(CertificateActivity.class.getName(), clickAndNextScreen(plain, R.id.tv_smz));
        assertEquals(ContactUsActivity.class.getName(), clickAndNextScreen(plain, R.id.tv_contact_us));
        assertEquals(SuggestActivity.class.getName(), clickAndNextScreen(plain, R.id.tv_suggest));
        assertEquals(ComplainActivity.class.getName(), clickAndNextScreen(plain, R.id.tv_complain));

        // a real-name user whose company review was refused sees why and may upgrade again
        server.signIn("13930000002", 2);
        // The refusal and its reason are stored before the screen is built, so the screen reads
        // them when it loads.
        server.reviewCompany(server.userByPhone("13930000002").id, false, "营业执照不清晰");
        MySettingsActivity refused = settingsOf("13930000002", 2);
        // The company state arrives asynchronously, hence the wait before the refusal reason is
        // read.
        TestEnv.waitFor("company state", () -> "审核不通过".equals(text(refused, R.id.tv_examine_status)));
        assertEquals("营业执照不清晰", text(refused, R.id.tv_examine_failed_cause));
        assertEquals(PerfectCompanyActivity.class.getName(), clickAndNextScreen(refused, R.id.tv_update_advance));

        // saved as a plain user, enterprise since: the freshly loaded type is shown, not the cached one
        TestEnv.signIn("13930000003", 1);
        server.signIn("13930000003", 3);
        // Built without settingsOf so the app keeps its saved type 1 while the server now holds
        // type 3.
        MySettingsActivity enterprise = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        TestEnv.waitFor("enterprise", () -> "企业用户".equals(text(enterprise, R.id.tv_update_advance)));
        assertEquals("审核通过", text(enterprise, R.id.tv_examine_status));
        // Both entries must be disabled for an enterprise user, checked in one assertion.
        assertFalse(enterprise.tv_update_advance.isEnabled() || enterprise.tv_smz.isEnabled());
    }

    @Test
    public void suggestionNeedsATypeAndIsSentWithIt() {
        TestEnv.signIn("13930000005", 2);
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        type(a, R.id.et_suggest_title, "下单慢");
        type(a, R.id.et_suggest_desc, "提交订单要等很久");
        type(a, R.id.et_contact, "13930000005");
        a.btn_commit.performClick();
        // Title, description and contact alone are refused until a type is chosen.
        assertEquals("类型不能为空", ShadowToast.getTextOfLatestToast());
        // Choosing the order-flow type is what the report later records as type 203.
        a.findViewById(R.id.tv_order_flow).performClick();
        a.btn_commit.performClick();
        TestEnv.waitFor("sent", a::isFinishing);
        assertEquals("上报意见成功", ShadowToast.getTextOfLatestToast());
        Store.Report r = lastReportOf("13930000005");
        // Kind, type and title are compared as one string.
        assertEquals("advice " + 203 + " 下单慢", r.kind + " " + r.type + " " + r.title);
    }

    @Test
    public void complaintUploadsItsImagesAndAnEmptyTitleIsRefused() throws Exception {
        TestEnv.signIn("13930000006", 2);
        grantMedia();
        ComplainActivity a = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        a.findViewById(R.id.tv_product_complain).performClick();
        a.findViewById(R.id.iv_add_img).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker limits the selection to five images.
        assertEquals(5, SelectionSpec.getInstance().maxSelectable);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked(a, "proof1.jpg", "proof2.jpg"));
        type(a, R.id.et_complain_desc, "产品与描述不符");
        type(a, R.id.et_contact, "13930000006");

        // Without a title the send button stays disabled; performClick still runs the click
        // handler on a disabled view, which is how the empty-title toast is reached.
        assertFalse(a.btn_commit.isEnabled());
        a.btn_commit.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_complain_title, "假冒产品");
        assertTrue(a.btn_commit.isEnabled());
        a.btn_commit.performClick();
        TestEnv.waitFor("sent", a::isFinishing);
        assertEquals("投诉上报成功", ShadowToast.getTextOfLatestToast());
        Store.Report r = lastReportOf("13930000006");
        // The complaint is stored as kind report with type 102 from the product complaint choice,
        // carrying one URL for each of the two uploaded images.
        assertEquals("report " + 102 + " 假冒产品", r.kind + " " + r.type + " " + r.title);
        assertEquals(2, r.urls.size());
    }
}
