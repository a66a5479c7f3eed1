/*
 * Shows the social mood feed as a list fragment. showMoodList turns each loaded page of moods into
 * header, mood and spacer rows for the mixed feed adapter, and the static accessors let helpers in
 * this package reach the repository and push results back. Login, logout and refresh events come
 * through EventBus on the main thread and reload the list, so the fragment registers in onCreate
 * and unregisters in onDestroy. Clicks on a user, on follows or on own posts first send a
 * logged-out user to SMS login. Views are looked up once per view lifetime and cached until
 * onDestroyView.
 */
package app.social.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AccountUtils;
import app.holder.LoginEvent;
import app.holder.LogoutEvent;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.social.adapter.MixedFeedAdapter;
import social.item.HeaderItem;
import social.item.MoodItem;
import social.item.SpacerItem;
import social.presenter.MoodRepository;
import app.social.util.SocialRefreshEvent;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.android.tbding.module.social.activity.MyFollowActivity;
import com.android.tbding.module.social.activity.MyPosterActivity;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.model.MoodImgInfo;
import com.android.tbding.module.social.model.MoodInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SocialFragment extends BaseListFragment
        implements MixedFeedAdapter.MixedFeedListener {

    /**
     * Created once per fragment instance and handed to package helpers through getRepository.
     */
    public MoodRepository repository = new MoodRepository();
    /**
     * Raw map from view id to View. It is null until the first findCachedView call and is emptied
     * in onDestroyView, so views of a destroyed layout are not returned.
     */
    public HashMap viewCache;

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        return new MixedFeedAdapter(this);
    }

    @Override
    public OnItemActionListener createPresenter() {
        return new MoodsPageLoader(this);
    }

    /**
     * Builds the rows for one loaded page and passes them to onDataLoaded. Each mood adds a
     * MoodItem and a SpacerItem, so a page of 3 moods on page 0 yields 2 + 6 = 8 rows. A null or
     * empty list still calls onDataLoaded: with just the header and spacer when the list starts
     * over, otherwise with no rows.
     */
    public final void showMoodList(List<MoodInfo> dataList) {
        ArrayList<Typed> items = new ArrayList<>();
        // Without an adapter nothing is built and onDataLoaded is not called.
        if (getAdapter() == null) return;
        // Header and spacer only when the list starts over
        if (!(getAdapter().getItems() != null && !getAdapter().getItems().isEmpty())
                || getPage() == 0) {
            items.add(new HeaderItem());
            items.add(new SpacerItem());
        }
        if (dataList != null && !dataList.isEmpty()) {
            for (MoodInfo moodInfo : dataList) {
                MoodItem moodItem = new MoodItem();
                moodItem.setMoodInfo(moodInfo);
                // A mood without images keeps a null media list on its item.
                if (moodInfo.getMoodImgs() != null && !moodInfo.getMoodImgs().isEmpty()) {
                    ArrayList<MediaModel> medias = new ArrayList<>();
                    for (MoodImgInfo imgInfo : moodInfo.getMoodImgs()) {
                        MediaModel mediaModel = new MediaModel();
                        mediaModel.setUrl(imgInfo.getImgUrl());
                        // a video among the mood's media opens the video page
                        if (MediaModel.isVideoUrl(imgInfo.getImgUrl())) {
                            mediaModel.setVideo(true);
                            // For a video, the same url also serves as its cover.
                            mediaModel.setCover(imgInfo.getImgUrl());
                        }
                        medias.add(mediaModel);
                    }
                    moodItem.setMediaList(medias);
                }
                items.add(moodItem);
                items.add(new SpacerItem());
            }
        }
        onDataLoaded(items);
    }

    /**
     * ThreadMode.MAIN delivers this and the two handlers below on the UI thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void Event(LoginEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void Event(LogoutEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void Event(SocialRefreshEvent event) {
        refresh();
    }

    public final void scrollToTop() {
        // If the fragment has no view or the id is not found, findCachedView returns null and the
        // next line throws NullPointerException.
        RecyclerView recycler_view = (RecyclerView)findCachedView(R.id.recycler_view);
        recycler_view.scrollToPosition(0);
    }

    @Override
    public void onUserClick(Long userId) {
        if (!AccountUtils.isLoggedIn()) {
            // Logged-out users go to SMS login for a result with request code 1002, started from
            // the application context. The other click handlers start login without a result.
            startActivityForResult(new Intent(TbdApplication.getInstance(), SmsLoginActivity.class), 1002);
            return;
        }
        // A null user id is passed on as null, not as the string null.
        HomePageActivity.Companion.start(getContext(), userId == null ? null : userId.toString());
    }

    @Override
    public void onFollowClick() {
        if (!AccountUtils.isLoggedIn()) {
            startActivity(new Intent(getActivity(), SmsLoginActivity.class));
            return;
        }
        MyFollowActivity.Companion companion = MyFollowActivity.companion;
        Context context = getContext();
        // A fragment detached from its activity has no context, so this throws instead of starting
        // the follow page.
        if (context == null) {
            throw new NullPointerException();
        }
        companion.start(context);
    }

    // Static accessors for the helper classes of this package
    public static final void onMoodsLoaded(SocialFragment fragment, List<MoodInfo> data) {
        fragment.showMoodList(data);
    }

    public static final void showEmpty(SocialFragment fragment) {
        fragment.showEmptyView();
    }

    @Override
    public void onFeelingClick() {
        if (!AccountUtils.isLoggedIn()) {
            startActivity(new Intent(getActivity(), SmsLoginActivity.class));
            return;
        }
        MyPosterActivity.Companion companion = MyPosterActivity.companion;
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        companion.start(context);
    }

    public static final MoodRepository getRepository(SocialFragment fragment) {
        return fragment.repository;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        setTitle(R.string.tab_social);
        setTitleRightIcon(R.drawable.icon_publish);
        setContentBackgroundColor(R.color.white);
        // Taps on the title bar, which carries the publish icon, go to PosterPublishClickHandler.
        getTitleView().setListener(new PosterPublishClickHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unregister call is in onDestroy, not onDestroyView, so events can still arrive
        // between the two, while the fragment has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a recreated layout is looked up afresh.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Looks up a view under the fragment's root once and caches it by id. Returns null when the
     * fragment has no view. A miss from findViewById is stored as null, so the lookup runs again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
