/*
 * Drives the VIP purchase screen against the StubServer. openWithPlans builds OpenVIPActivity and
 * waits until its plan list holds three rows. Each test then signs a user in, works the plans,
 * coupon and pay sheet, and checks what the server recorded. The server field is taken through
 * Ui.server on every test instance, so ButterKnife taps are accepted again before each test runs.
 * No payment is answered as paid here, so the payment record stays unpaid and the user's VIP
 * expiry stays in the past.
 */
package com.android.tbding.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.common.util.AppUrls;
import server.StubServer;
import server.Store;

/** Open VIP (plans, a coupon, server amount, unpaid pay attempt) and the VIP agreement. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipTest {

    private final StubServer server = Ui.server();

    private static OpenVIPActivity openWithPlans() {
        OpenVIPActivity a = Robolectric.buildActivity(OpenVIPActivity.class).setup().get();
        RecyclerView plans = a.findViewById(R.id.recycler_view);
        // The plans load asynchronously, so the screen is only returned once all three rows exist;
        // the first test then relies on row index 1 being the plan whose type label it checks.
        TestEnv.waitFor("plans", () -> plans.getChildCount() == 3);
        return a;
    }

    @Test
    public void planAndCouponGiveTheServerAmountAndThePaymentEndsUnpaid() {
        UserInfo me = TestEnv.signIn("13950000001", 2);
        OpenVIPActivity a = openWithPlans();
        assertEquals("季度会员", ((TextView) a.recyclerView.getChildAt(1).findViewById(R.id.tv_package_type)).getText().toString());
        // Selecting a plan fills tvDate with the savings line; for a member the same view shows
        // the expiry instead.
        a.recyclerView.getChildAt(1).performClick();
        assertEquals("开通会员 预计可省10.0元", a.tvDate.getText().toString());

        a.tvSelectCoupon.performClick();
        TestEnv.idle();
        // MyCouponActivity is built from the intent OpenVIPActivity started, so the coupon chosen
        // there and confirmed through title_right_text reaches the coupon field, which then reads
        // ¥ 10.
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        TestEnv.waitFor("coupon rows", () -> list.getChildCount() > 0);
        coupons.findViewById(R.id.cl_coupon_section).performClick();
        coupons.findViewById(R.id.title_right_text).performClick();
        assertEquals("¥ 10", a.tvSelectCoupon.getText().toString());

        a.findViewById(R.id.tv_open_now).performClick();
        TestEnv.waitFor("pay sheet", () -> a.actionSheet != null);
        a.actionSheet.findViewById(R.id.btn_ali).performClick();
        // Log output under the msp tag marks that the pay call has answered; the idle that follows
        // lets the app react before the server is read.
        TestEnv.waitFor("pay answer", () -> !ShadowLog.getLogsForTag("msp").isEmpty());
        TestEnv.idle();

        Store.Payment p = server.payments().stream().filter(x -> x.userId == Long.parseLong(me.getId())).findFirst().get();
        // One string compares four fields at once: kind vip, VIP type 2, the amount of 70.0 the
        // server derived from the chosen plan and coupon, and paid false.
        assertEquals("vip 2 70.0 false", p.kind + " " + p.vipType + " " + p.amount + " " + p.paid);
        assertFalse(a.isFinishing());
        // The expiry still lies before now because no payment was confirmed.
        assertTrue(server.userByPhone("13950000001").vipExpiry < System.currentTimeMillis());
    }

    @Test
    public void tappingTheChosenPlanAgainUnselectsIt() {
        TestEnv.signIn("13950000002", 2);
        OpenVIPActivity a = openWithPlans();
        a.recyclerView.getChildAt(0).performClick();
        // A second tap on the chosen row clears the choice, so the savings line hides and the open
        // button refuses with a toast asking for a plan.
        a.recyclerView.getChildAt(0).performClick();
        assertEquals(View.GONE, a.tvDate.getVisibility());
        a.findViewById(R.id.tv_open_now).performClick();
        assertEquals("请选择会员VIP套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipFindsTheButtonDisabledAndTheAgreementOpens() {
        server.signIn("13950000003", 2);
        // The user becomes a VIP on the server before the app signs in, so the screen shows the
        // member state when it opens.
        server.makeVip(server.userByPhone("13950000003").id);
        TestEnv.signIn("13950000003", 2);
        OpenVIPActivity a = openWithPlans();
        assertFalse(a.findViewById(R.id.tv_open_now).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_vip).getVisibility());
        // Only the expiry label and the start of the year are checked, so the test does not depend
        // on the exact date the server computed.
        assertTrue(a.tvDate.getText().toString().startsWith("会员有效期至：20"));

        a.findViewById(R.id.tv_open_vip_contract).performClick();
        Intent contract = shadowOf(a).getNextStartedActivity();
        assertEquals(VipContractActivity.class.getName(), contract.getComponent().getClassName());
        VipContractActivity page = Robolectric.buildActivity(VipContractActivity.class, contract).setup().get();
        // The agreement page is built from the intent the contract link started and must load
        // AppUrls.VIP_AGREEMENT_URL in its web view.
        assertEquals(AppUrls.VIP_AGREEMENT_URL, page.wb_user_agreement.getUrl());
    }
}
