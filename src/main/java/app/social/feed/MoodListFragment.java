/*
 * Shows a list of moods fetched through MoodRepository.requestMyMoods on top of BaseListFragment.
 * MoodPageLoader requests a page, and MoodsSuccessConsumer passes the moods to renderMoods, which
 * turns each into a MoodItem with its media and adds spacers. A delete removes the row from the
 * adapter first and then sends the delete request; DeleteMoodSuccessConsumer refreshes the list on
 * code 0. The static helpers give those classes access to refresh, render, the repository and the
 * failure view.
 */
package app.social.feed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.model.MoodImgInfo;
import com.android.tbding.module.social.model.MoodInfo;

import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.social.adapter.PosterAdapter;
import social.item.MoodItem;
import social.item.SpacerItem;
import social.presenter.MoodRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MoodListFragment extends BaseListFragment implements PosterAdapter.PosterActionListener {

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        return new PosterAdapter(this);
    }

    @Override
    public OnItemActionListener createPresenter() {
        return new MoodPageLoader(this);
    }

    public static final MoodListFactory factory = new MoodListFactory();

    /**
     * Serves both the page requests in MoodPageLoader and the delete request in onDeleteMood.
     */
    public MoodRepository moodApi = new MoodRepository();

    public static final void refreshList(MoodListFragment fragment) {
        fragment.refresh();
    }

    public static final void setMoods(MoodListFragment fragment, List moods) {
        fragment.renderMoods(moods);
    }

    public static final MoodRepository getMoodApi(MoodListFragment fragment) {
        return fragment.moodApi;
    }

    public static final void showError(MoodListFragment fragment) {
        fragment.showFailureView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteMood(Long moodId, int index) {
        if (getAdapter() == null) {
            return;
        }

        // The local row is removed only when index is below the item count, and a full adapter
        // redraw follows. The delete request is sent either way.
        if (getAdapter().getItems() != null &&
                getAdapter().getItems().size() > index) {
            getAdapter().removeItem(getAdapter().getItems().get(index));
            getAdapter().notifyDataSetChanged();
        }
        // On code 0 the success consumer reloads the list, which replaces this local removal with
        // server data. A thrown error only shows a toast and leaves the row removed.
        moodApi.deleteMood(moodId).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteMoodSuccessConsumer(this),
                new DeleteMoodFailConsumer(this));
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        hideTitleDivider();
        // Load-more is switched off here, as in the follow list.
        getRefreshLayout().setEnableLoadMore(false);
    }

    /**
     * Converts one page of moods into MoodItems, each carrying its media as MediaModel entries,
     * and passes them to onDataLoaded. A null or empty list yields an empty item list.
     */
    public final void renderMoods(List<MoodInfo> moods) {

        ArrayList<Typed> items = new ArrayList<>();

        if (getAdapter() == null) {
            return;
        }

        if (moods != null && !moods.isEmpty()) {
            int i = 0;
            for (MoodInfo mood : moods) {

                MoodItem item = new MoodItem();
                item.setMoodInfo(mood);

                // Moods with no images keep their MoodItem without a media list.
                List<MoodImgInfo> moodImgList = mood.getMoodImgs();
                if (moodImgList != null && !moodImgList.isEmpty()) {
                    ArrayList<MediaModel> imageList = new ArrayList<>();

                    for (MoodImgInfo image : moodImgList) {
                        MediaModel media = new MediaModel();
                        media.setUrl(image.getImgUrl());
                        // a video among the mood's media opens the video page
                        if (MediaModel.isVideoUrl(image.getImgUrl())) {
                            media.setVideo(true);
                            // For a video, the cover is set to the same URL as the media itself.
                            media.setCover(image.getImgUrl());
                        }
                        imageList.add(media);
                    }
                    item.setMediaList(imageList);
                }

                items.add(item);

                // spacers go between items, not after the last one
                if (i != moods.size() - 1) {
                    // With 3 moods the items are mood, spacer, mood, spacer, mood. Unlike the
                    // follow list, nothing separates this page from items already in the adapter.
                    items.add(new SpacerItem());
                }
                i++;
            }
        }

        onDataLoaded(items);
    }

    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final class MoodListFactory {
        public MoodListFactory() {}

        public final MoodListFragment create() {
            return new MoodListFragment();
        }
    }
}
