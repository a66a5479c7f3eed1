/*
 * Walks the home page editor from start to finish. Each row opens a sub-screen for result; the
 * test edits and confirms that sub-screen, and its result is handed back to the editor before the
 * next row. The server's Store record and the reloaded home page are then checked against what was
 * entered. Place search goes through LocationSelectTest's shadowed places after its grantAndFix
 * setup, and the helpers come statically from TestEnv and MyProductsTest.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.*;
import static com.android.tbding.homepage.MyProductsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.android.tbding.R;
import com.android.tbding.module.mine.activity.*;
import java.util.function.Consumer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import server.Store;

/** Edit my home page (intro with its limits, labels, three images picked and one removed, location), then the page shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSelectTest.ShadowPlaces.class)
public class HomePageEditTest {

    @Before
    public void setUp() {
        server();
        LocationSelectTest.grantAndFix();
    }

    /**
     * Clicks a row, checks that it started the expected screen for result, and builds that screen
     * from the same intent, or lets LocationSelectTest.pick build the location screen with a place
     * matching the text. It then runs the test's steps, taps the title's right text to save and
     * waits for the finish. Finally it delivers the screen's result code and intent back to the
     * editor by hand, because the two activities are built separately.
     */
    static <T extends Activity> void edit(HomePageEditActivity edit, int row, Class<T> screen, Consumer<T> steps) {
        edit.findViewById(row).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        T s = screen == LocationSelectActivity.class ? screen.cast(LocationSelectTest.pick("春熙"))
                : Robolectric.buildActivity(screen, opened.intent).setup().get();
        steps.accept(s);
        s.findViewById(R.id.title_right_text).performClick();
        waitFor("done", s::isFinishing);
        shadowOf(edit).receiveResult(opened.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @Test
    public void editIntroLabelsMediaAndLocationThenPageShowsThem() {
        HomePageActivity page = HomePageTest.open(signIn("13965000001", 2).getId());
        waitFor("my page", () -> HomePageTest.find(page, R.id.tv_nickname) != null);
        assertEquals("编辑", text(page, R.id.title_right_text));
        page.findViewById(R.id.title_right_text).performClick();
        HomePageEditActivity edit = Robolectric.buildActivity(HomePageEditActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        edit(edit, R.id.view_intro, PersonIntroEditActivity.class, s -> {
            // Saving an empty intro is refused with a toast before any text is entered.
            s.findViewById(R.id.title_right_text).performClick();
            assertEquals("请输入简介内容!", ShadowToast.getTextOfLatestToast());
            EditText intro = s.findViewById(R.id.et_content);
            // 520 characters are entered but the counter reads 500/500, so the field caps input at
            // 500; six characters then read 6/500.
            intro.setText(new String(new char[520]).replace('\0', '字'));
            assertEquals("500/500", text(s, R.id.tv_num));
            intro.setText("十年建材经验");
            assertEquals("6/500", text(s, R.id.tv_num));
        });
        assertEquals("十年建材经验", text(edit, R.id.tv_intro));

        edit(edit, R.id.view_person_label, PersonLabelSelectActivity.class, s -> {
            ViewGroup templates = s.findViewById(R.id.tag_container), chosen = s.findViewById(R.id.tag_container_selected);
            waitFor("label templates", () -> templates.getChildCount() == 7);
            // Three templates are chosen and the second chosen label is removed, which leaves two
            // labels.
            for (int i = 0; i < 3; i++) templates.getChildAt(i).performClick();
            chosen.getChildAt(1).performClick();
            assertEquals(2, chosen.getChildCount());
        });
        assertEquals("诚信经营 售后无忧 ", text(edit, R.id.tv_person_label));

        edit(edit, R.id.view_image_video, MediaUploadEditActivity.class, s -> {
            s.findViewById(R.id.iv_add_img).performClick();
            // Three images are picked. The third one's delete icon is visible, and removing it
            // leaves two, which matches the image count of 2 stored on the server.
            AddProductTest.pickImages(s, "one.png", "two.png", "wrong.png");
            ViewGroup picked = s.findViewById(R.id.poster_view);
            View remove = picked.getChildAt(2).findViewById(R.id.iv_delete);
            assertEquals(View.VISIBLE, remove.getVisibility());
            remove.performClick();
            assertEquals(2, picked.getChildCount());
        });

        // No steps are needed, because LocationSelectTest.pick has already chosen the place.
        edit(edit, R.id.view_location, LocationSelectActivity.class, s -> { });
        waitFor("location saved", () -> "选择完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("春熙路", text(edit, R.id.tv_location));

        Store.User me = server().userByPhone("13965000001");
        // Checks the server's record: intro, the two tags, two images, the place name and its
        // latitude of 31.0.
        assertEquals("十年建材经验 [诚信经营, 售后无忧] 2 春熙路 31.0", me.profile + " " + me.tags + " " + me.images.size() + " " + me.location + " " + me.latitude);
        // The page reloads through delayed posts, so waitLater advances the looper by 50 ms before
        // each poll.
        waitLater("page reloaded", () -> "十年建材经验".equals(HomePageTest.text(page, R.id.tv_content)));
        assertEquals("诚信经营 售后无忧 ", HomePageTest.text(page, R.id.tv_tag));
        assertEquals(2, ((ViewPager) HomePageTest.find(page, R.id.view_pager)).getAdapter().getCount());
        // The map row must be bound, and one of its markers must carry the chosen place name as
        // its snippet.
        waitLater("marker", () -> HomePageTest.find(page, R.id.map_container) != null
                && page.getMapView().getMap().getMapScreenMarkers().stream().anyMatch(m -> "春熙路".equals(m.getSnippet())));
    }

    @Test
    public void savingMediaKeepsEveryVideoAlreadySaved() {
        String id = signIn("13965000002", 2).getId();
        Store.User me = server().userByPhone("13965000002");
        // Two videos exist on the server before editing; saving media with no changes must keep
        // both of them, first one first.
        for (String name : new String[]{"a", "b"}) {
            Store.Video video = new Store.Video();
            video.videoUrl = "http://127.0.0.1/" + name + ".mp4";
            me.videos.add(video);
        }
        HomePageActivity page = HomePageTest.open(id);
        waitFor("my page", () -> HomePageTest.find(page, R.id.tv_nickname) != null);
        page.findViewById(R.id.title_right_text).performClick();
        HomePageEditActivity edit = Robolectric.buildActivity(HomePageEditActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        edit(edit, R.id.view_image_video, MediaUploadEditActivity.class, s -> { });
        assertEquals("2 http://127.0.0.1/a.mp4", me.videos.size() + " " + me.videos.get(0).videoUrl);
    }
}
