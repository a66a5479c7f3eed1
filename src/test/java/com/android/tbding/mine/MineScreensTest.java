/*
 * Robolectric tests cover four screens reached from Mine, against the StubServer that Ui.server()
 * returns, using Ui's static helpers such as text and type. Each test signs a user in with
 * TestEnv.signIn and opens its screen directly. It checks what the screen shows and, where the
 * screen writes, the last request body the server received. The pay account test also reopens the
 * screen to check that the saved values come back.
 */
package com.android.tbding.mine;

import static com.android.tbding.mine.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.*;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Grade, pay account, invite QR and coupons seen from Mine. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private final StubServer server = Ui.server();

    @Test
    public void gradeShowsPointsAndLevel() {
        server.signIn("13940000001", 2);
        // The points are set on the server before the app signs in and the screen loads them.
        server.userByPhone("13940000001").points = 250;
        TestEnv.signIn("13940000001", 2);
        MyGradeActivity a = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        assertEquals("250积分", text(a, R.id.tv_points));
        // 250 points show as level 3.
        assertEquals("当前等级 3 级", text(a, R.id.tv_current_grade));
    }

    @Test
    public void payAccountIsSavedOnTheServerAndCached() {
        TestEnv.signIn("13940000002", 2);
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Confirm stays disabled until both fields are filled.
        assertFalse(a.btn_confirm.isEnabled());
        type(a, R.id.et_ailipay, "zhang@example.com");
        type(a, R.id.et_real_name, "张三");
        a.btn_confirm.performClick();
        TestEnv.waitFor("saved", a::isFinishing);
        assertEquals("支付账户更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("api/user/editPayAccount").contains("zhang@example.com"));

        MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("zhang@example.com", text(again, R.id.et_ailipay));
        assertEquals("张三", text(again, R.id.et_real_name));
        // Opened again, both fields come back filled, so the button is enabled from the start.
        assertTrue(again.btn_confirm.isEnabled());
    }

    @Test
    public void inviteShowsTheQrImageFromTheServer() throws Exception {
        UserInfo me = TestEnv.signIn("13940000003", 2);
        InviteFriendActivity a = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        assertEquals(me.getNickName(), text(a, R.id.tv_nickname));
        ImageView qr = a.findViewById(R.id.iv_qrcode);
        TestEnv.waitFor("QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
        // getPixels reads a 264 by 264 square from the top-left corner with stride 264, one ARGB
        // int per pixel.
        int[] pixels = new int[264 * 264];
        ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixels(pixels, 0, 264, 0, 0, 264, 264);
        // ZXing decodes those pixels; the QR must hold the server's base URL, then "share/" and
        // the user id.
        assertEquals("the share address", server.baseUrl() + "share/" + me.getId(), new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(264, 264, pixels)))).getText());
        assertTrue(server.lastBody("api/user/getShareQRCode").contains(me.getId()));
    }

    @Test
    public void couponsFromMineAreViewOnly() {
        TestEnv.signIn("13940000004", 2);
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent().putExtra("TAG", "MineFragment")).setup().get();
        assertNull(a.findViewById(R.id.title_right_text));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestEnv.waitFor("coupon rows", () -> list.getChildCount() > 0);
        assertEquals("新人通用券", text(a, R.id.tv_coupon_style));
        a.findViewById(R.id.cl_coupon_section).performClick();
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.iv_coupon_sel).getVisibility());
    }
}
