/*
 * Callbacks the presenter uses to report upload and publish outcomes to its screen.
 */
package social.presenter;

import com.android.tbding.module.social.model.MediaModel;

import java.util.List;

public interface SocialView {

    void onMediaUploaded(List<? extends MediaModel> mediaList);

    void onLoadFailed();

    void onPublishSuccess();

    void onPublishFailed();
}
