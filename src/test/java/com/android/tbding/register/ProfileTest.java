/*
 * Tests profile completion and real-name certification as Robolectric screens built from the
 * intents each screen starts. Sub-screen results (nickname, password, picker) are delivered back
 * by hand. The stub server's stored user is then checked for nickname, icon, hashed password, type
 * and real name. The certification screen behaves differently by its "TAG" extra: opened from the
 * profile flow, it opens the company step instead of finishing.
 */
package com.android.tbding.register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.mine.activity.CreatePasswdActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.mine.activity.UserNameActivity;
import com.android.tbding.module.register.CertificateActivity;
import com.android.tbding.module.register.PerfectCompanyActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import server.Store;
import server.StubServer;

/**
 * Complete personal info: avatar, nickname, password (CreatePasswdActivity rules), commit or skip;
 * real-name certification: name, ID number, three photos (size limit, compression), upload, submit.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Steps.setUp();
        server = TestEnv.server();
    }

    /**
     * Signs the phone in as type 1 and passes the same phone as an extra, which the profile screen
     * reads.
     */
    private static PerfectPersonalInfoActivity open(String phone) {
        TestEnv.signIn(phone, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectPersonalInfoActivity.class)
                .putExtra(PerfectPersonalInfoActivity.EXTRA_PHONE, phone);
        return Robolectric.buildActivity(PerfectPersonalInfoActivity.class, intent).setup().get();
    }

    @Test
    public void commitsAvatarNicknameAndPasswordThenOpensCertification() throws Exception {
        PerfectPersonalInfoActivity a = open("13981000101");
        // Committing before a nickname is set is refused with a toast, before any picker or
        // network work.
        Steps.click(a.btn_commit);
        assertEquals("用户昵称不能为空", ShadowToast.getTextOfLatestToast());

        Steps.click(a.rlHeadImage);
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is the Matisse activity; it is answered with one 64×64 image as the avatar.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Steps.picked(Steps.image("avatar.jpg", 64)));

        Steps.click(a.rlUserName);
        Intent setName = shadowOf(a).getNextStartedActivity();
        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, setName).setup().get();
        name.etUserName.setText("小张");
        name.findViewById(R.id.title_right_text).performClick();
        // The nickname screen's result code and intent are forwarded unchanged, just as the system
        // would do.
        shadowOf(a).receiveResult(setName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("小张", a.tv_user_name_value.getText().toString());

        Steps.click(a.findViewById(R.id.rl_passwd));
        Intent setPasswd = shadowOf(a).getNextStartedActivity();
        CreatePasswdActivity passwd = Robolectric.buildActivity(CreatePasswdActivity.class, setPasswd).setup().get();
        // Mismatch is checked before the rule. "abc12345" against "abc12346" gives the mismatch
        // toast, and the digits-only "12345678" twice gives the rule toast. Only "abc12345" twice
        // is accepted.
        passwd.et_passwd_1.setText("abc12345");
        passwd.et_passwd_2.setText("abc12346");
        Steps.click(passwd.btnComplete);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        passwd.et_passwd_1.setText("12345678");
        passwd.et_passwd_2.setText("12345678");
        Steps.click(passwd.btnComplete);
        assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());
        passwd.et_passwd_1.setText("abc12345");
        passwd.et_passwd_2.setText("abc12345");
        Steps.click(passwd.btnComplete);
        shadowOf(a).receiveResult(setPasswd, shadowOf(passwd).getResultCode(), shadowOf(passwd).getResultIntent());
        assertEquals("abc12345", a.tv_passwd_value.getText().toString());

        Steps.click(a.btn_commit);
        TestEnv.waitFor("the profile saved", () -> "修改用户资料成功。".equals(ShadowToast.getTextOfLatestToast()));
        Store.User user = server.userByPhone("13981000101");
        assertEquals("小张", user.nickName);
        assertNotNull(user.iconUrl);
        // The stored password is the Base64 text of the MD5 digest of the plain password.
        assertEquals(new String(Base64.encodeBase64(DigestUtils.md5("abc12345"))), user.password);
        Intent cert = shadowOf(a).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), cert.getComponent().getClassName());
        // The TAG extra marks the certification screen as part of the profile flow. The last test
        // shows this makes a successful submit open the company step.
        assertEquals(PerfectPersonalInfoActivity.TAG, cert.getStringExtra("TAG"));
    }

    @Test
    public void skipOpensCertificationAndItsSkipClosesWith2005() {
        PerfectPersonalInfoActivity a = open("13981000102");
        Steps.click(a.btn_skip);
        Intent cert = shadowOf(a).getNextStartedActivity();
        CertificateActivity c = Robolectric.buildActivity(CertificateActivity.class, cert).setup().get();
        Steps.click(c.findViewById(R.id.btn_skip));
        // Skipping certification closes it with 2006; the profile screen turns that result into
        // its own 2005 and finishes.
        assertEquals(2006, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(cert, 2006, null);
        assertEquals(2005, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /**
     * Builds a Matisse Item from a one-row cursor with only id, MIME type, size and duration. The
     * size filter can then be checked without a real file.
     */
    private static Item picture(long size) {
        MatrixCursor row = new MatrixCursor(new String[]{"_id", "mime_type", "_size", "duration"});
        row.addRow(new Object[]{7L, "image/jpeg", size, 0L});
        row.moveToFirst();
        return Item.valueOf(row);
    }

    /**
     * Taps a photo slot and answers the picker that opens with the single file.
     */
    private static void pick(CertificateActivity c, View slot, File file) {
        Steps.click(slot);
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_OK, Steps.picked(file));
    }

    /**
     * Native graphics lets real bitmaps be decoded and re-encoded, which the photo compression
     * checked below works on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certifiesFromSettingsWithThreePhotosAndSettingsShowsCertified() throws Exception {
        TestEnv.signIn("13981000201", 1);
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.iv_smz_nok.getVisibility());
        settings.tv_smz.performClick();
        CertificateActivity c = Robolectric.buildActivity(CertificateActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        c.et_real_name.setText("张三");
        c.et_cert_id.setText("11010119900307123X");
        File front = Steps.image("front.jpg", 500);
        pick(c, c.iv_cert_front, front);
        // The first picker filter is the size limit. 10 × 1024 × 1024 = 10485760 bytes passes
        // (null cause), and 10485761 gives the "10M" toast.
        Filter limit = SelectionSpec.getInstance().filters.get(0);
        assertNull(limit.filter(c, picture(10L * 1024 * 1024)));
        IncapableCause.handleCause(c, limit.filter(c, picture(10L * 1024 * 1024 + 1)));
        assertEquals("图片大小不能超过10M.", ShadowToast.getTextOfLatestToast());
        pick(c, c.iv_cert_back, Steps.image("back.jpg", 40));
        File gif = Steps.image("hold.gif", 400);
        pick(c, c.iv_hold_front, gif);
        // Compression runs asynchronously and replaces frontImgPath with a path containing
        // "luban". The 500×500 noisy JPEG comes out smaller.
        TestEnv.waitFor("the compressed front photo", () -> c.frontImgPath.contains("luban"));
        assertTrue(new File(c.frontImgPath).length() < front.length());
        // The GIF is over 100 KB yet its original path is kept, so GIFs skip compression whatever
        // their size.
        assertTrue(gif.length() > 100 * 1024);
        assertEquals("a GIF goes uncompressed", gif.getAbsolutePath(), c.holdImgPath);
        assertTrue(c.btn_certficate.isEnabled());

        Steps.click(c.btn_certficate);
        TestEnv.waitFor("the certification", c::isFinishing);
        assertEquals(2, server.userByPhone("13981000201").type);
        assertEquals("张三", server.userByPhone("13981000201").realName);
        // The bytes served at the uploaded URL must equal the compressed file, proving the
        // compressed copy, not the original, was sent.
        assertArrayEquals("the compressed front photo uploaded", Files.readAllBytes(new File(c.frontImgPath).toPath()),
                new URL(c.frontImg).openStream().readAllBytes());
        assertNull("no crash screen", shadowOf(c).getNextStartedActivity());
        // Settings reloads after certification: the certified icon shows, certification can't be
        // started again, and the company update entry appears.
        TestEnv.waitFor("settings reloaded", () -> settings.iv_smz_ok.getVisibility() == View.VISIBLE);
        assertFalse(settings.tv_smz.isEnabled());
        assertEquals(View.VISIBLE, settings.tv_update_advance.getVisibility());
    }

    /**
     * Submit is enabled only once name, ID number and all three photos are present; the ID number
     * is entered last. An ID ending in a digit is accepted here, as one ending in X was in the
     * test above.
     */
    @Test
    public void submitNeedsAllFiveAndFromProfileFlowOpensCompanyStep() throws Exception {
        TestEnv.signIn("13981000202", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateActivity.class)
                .putExtra("TAG", PerfectPersonalInfoActivity.TAG);
        CertificateActivity c = Robolectric.buildActivity(CertificateActivity.class, intent).setup().get();
        pick(c, c.iv_cert_front, Steps.image("f.jpg", 40));
        pick(c, c.iv_cert_back, Steps.image("b.jpg", 40));
        pick(c, c.iv_hold_front, Steps.image("h.jpg", 40));
        c.et_real_name.setText("李四");
        assertFalse(c.btn_certficate.isEnabled());
        c.et_cert_id.setText("110101199003071234");
        assertTrue(c.btn_certficate.isEnabled());

        Steps.click(c.btn_certficate);
        // With the profile-flow TAG, submit opens the company step and keeps the certification
        // screen open beneath it.
        TestEnv.waitFor("the company step", () -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PerfectCompanyActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.userByPhone("13981000202").type);
        assertFalse("stays beneath the company step", c.isFinishing());
    }
}
