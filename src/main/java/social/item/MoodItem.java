/*
 * Carries one mood and its media list as a feed row of view type 2, next to header rows of type 1
 * and spacer rows of type 0.
 */
package social.item;

import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.model.MoodInfo;

import app.lifecycle.Typed;

import java.util.List;

public final class MoodItem implements Typed {

    public MoodInfo moodInfo;
    public List<? extends MediaModel> mediaList;

    @Override
    public int getType() {
        return 2;
    }

    public final void setMoodInfo(MoodInfo moodInfo) {
        this.moodInfo = moodInfo;
    }

    public final MoodInfo getMoodInfo() {
        return this.moodInfo;
    }

    public final void setMediaList(List<? extends MediaModel> mediaList) {
        this.mediaList = mediaList;
    }

    /**
     * Returns the stored list, unchecked cast to List<MediaModel>. It is null if setMediaList was
     * never called.
     */
    public final List<MediaModel> getMediaList() {
        return (List<MediaModel>) this.mediaList;
    }
}
