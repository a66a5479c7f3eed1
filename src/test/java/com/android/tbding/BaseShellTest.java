/*
 * Drives a real screen built on the shared activity base through Robolectric to check its title
 * bar, content container and back icon, and the callbacks of the confirmation dialog. Each test
 * builds ContactUsActivity fresh. The dialog test shows two ConfirmDialog instances under
 * different tags and records each callback in one shared list, so the list's order proves which
 * callback each click fired. The title bar test constructs TitleView directly with a null
 * attribute set rather than inflating it from a layout.
 */
package com.android.tbding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.tbding.base.TitleView;

import com.android.tbding.module.mine.activity.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ConfirmDialog;

/**
 * The shared screen shell: a real screen on BaseActivity shows its title bar and content, its back
 * icon closes it, and a ConfirmDialog calls back on Sure and on Cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseShellTest {

    @Test
    public void screenShowsTitleAndContentAndConfirmDialogCallsBack() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // setup() drives the activity through create, start, resume and visible, so the title and
        // content views already exist for these lookups.
        assertEquals("联系我们", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // A non-empty content container shows that the screen's own layout was inflated into the
        // shell.
        assertTrue(activity.getContentView().getChildCount() > 0);

        // Both dialogs share this list; the final assertion expects exactly one entry per dialog,
        // in the order the dialogs were shown.
        List<String> calls = new ArrayList<>();
        ConfirmDialog.ConfirmCallback callback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                calls.add("sure");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        ConfirmDialog.newInstance("确定删除吗？", callback).show(activity.getSupportFragmentManager(), "confirm");
        // Dialog fragments are committed asynchronously; idling the main looper runs the pending
        // transaction so that findFragmentByTag and getDialog return non-null.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog sure = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals("确定删除吗？", ((TextView) sure.getDialog().findViewById(R.id.tv_content)).getText().toString());
        sure.getDialog().findViewById(R.id.tv_sure).performClick();

        ConfirmDialog.newInstance("取消吗？", callback).show(activity.getSupportFragmentManager(), "cancel");
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("cancel")).getDialog().findViewById(R.id.tv_cancel).performClick();
        // Sure must fire only onConfirm and Cancel only onCancel; a dialog firing both or neither
        // would change this two-item list.
        assertEquals(List.of("sure", "cancel"), calls);

        // The left title image acts as the back icon; clicking it must finish the activity.
        activity.findViewById(R.id.title_left_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleBarTakesEitherRightButtonFirstAndASearchBesideOnlyALeftButton() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ColorDrawable icon = new ColorDrawable(Color.RED);
        TitleView title = new TitleView(activity, null);
        // The second right slot is filled before the first, which checks that setting one right
        // button neither replaces nor clears the other.
        title.setTitleRight1ImageBtn(icon);
        title.setTitleRightImageBtn(icon);
        assertSame(icon, ((ImageButton) title.findViewById(R.id.title_right_image)).getDrawable());
        assertSame(icon, ((ImageButton) title.findViewById(R.id.title_right_image1)).getDrawable());

        TitleView search = new TitleView(activity, null);
        search.setTitleLeftImageBtn(icon);
        // The search layout is added next to a left button only, and its inflated view must be a
        // direct child of this TitleView.
        search.setSearchTitle(R.layout.layout_search_product_list);
        assertNotNull(search.getSearchView());
        assertSame(search, search.getSearchView().getParent());
    }
}
