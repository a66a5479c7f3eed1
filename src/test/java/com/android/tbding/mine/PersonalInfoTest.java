/*
 * Edits a signed-in user's profile on PersonalInfoActivity and checks the StubServer's stored user
 * afterwards. The edit helper plays each editor screen: it takes the intent the info screen just
 * started, builds that editor from it, types and confirms, then feeds the editor's result back
 * with receiveResult, so the info screen handles it as a returning result. The avatar goes through
 * a Matisse picker result built by Ui.picked, and the final save tap sends everything together.
 */
package com.android.tbding.mine;

import static com.android.tbding.mine.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.mine.activity.*;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Personal info with the nickname and signature editors, avatar upload and save. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /** Starts the editor the info screen asked for, types the text, confirms and hands the result back. */
    private static void edit(PersonalInfoActivity info, Class<? extends Activity> editor, int editId, String text) {
        Intent asked = shadowOf(info).getNextStartedActivity();
        // Checking the started class first makes a tap that opened the wrong editor fail here
        // rather than while typing.
        assertEquals(editor.getName(), asked.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(editor, asked).setup().get();
        type(a, editId, text);
        a.findViewById(R.id.title_right_text).performClick();
        // A confirmed editor must finish itself; its result code and intent are what receiveResult
        // forwards.
        assertTrue(a.isFinishing());
        shadowOf(info).receiveResult(asked, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    @Test
    public void changesAvatarNicknameAndSignatureAndSaves() throws Exception {
        // Called only for its effect of accepting ButterKnife taps again; the server is reached
        // through TestEnv below.
        Ui.server();
        TestEnv.signIn("13920000001", 2);
        // Permissions are granted before the screen opens so the avatar tap goes straight to the
        // picker.
        grantMedia();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("13920000001", text(info, R.id.tv_acct_value));

        info.findViewById(R.id.rl_user_name).performClick();
        // The surrounding spaces are trimmed before display and storage, as the later checks show.
        edit(info, UserNameActivity.class, R.id.et_user_name, "  老王建材 ");
        // Idling between taps lets queued work run, such as ButterKnife re-enabling clicks after
        // the previous tap.
        TestEnv.idle();
        info.findViewById(R.id.rl_sign).performClick();
        edit(info, UserSignActivity.class, R.id.et_sign_desc, "诚信经营");
        assertEquals("老王建材", text(info, R.id.tv_user_name_value));

        TestEnv.idle();
        info.findViewById(R.id.rl_head_image).performClick();
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker answers with one small png file from the cache dir.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked(info, "avatar.png"));

        info.findViewById(R.id.title_right_text).performClick();
        TestEnv.waitFor("saved", info::isFinishing);
        assertEquals("修改用户资料成功。", ShadowToast.getTextOfLatestToast());
        Store.User me = TestEnv.server().userByPhone("13920000001");
        assertEquals("老王建材 诚信经营", me.nickName + " " + me.signature);
        // The icon URL doubles as the failure message, so a mismatch shows what the server stored.
        assertTrue(me.iconUrl, me.iconUrl.endsWith(".png"));
    }
}
