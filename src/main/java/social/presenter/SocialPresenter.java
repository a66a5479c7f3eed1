/*
 * Drives posting a mood in two steps. uploadMedia sends each local file in order and returns the
 * media list with remote urls to the view; publishPoster then sends the text, location and those
 * urls as a new mood. Results come back on the main thread through small consumer classes that
 * read the view field at delivery time. Both requests are bound to the activity lifecycle through
 * the provider, so they end with it.
 */
package social.presenter;

import android.annotation.SuppressLint;

import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.model.PosterImgModel;
import com.android.tbding.module.social.model.PosterUploadModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class SocialPresenter {

    public SocialView view;
    /**
     * Supplies bindToLifecycle, which disposes the requests when the activity reaches its matching
     * lifecycle event.
     */
    public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provider;

    public SocialPresenter(com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provider, SocialView view) {
        this.provider = provider;
        this.view = view;
    }

    public final SocialView getView() {
        return this.view;
    }

    /**
     * mediaList must not be null; a null list throws before any request is made. With 3 items of
     * which one has an empty url, 2 images are sent.
     */
    @SuppressLint("CheckResult")
    public final void publishPoster(String content, String address, String longitude, String latitude,
          List<? extends MediaModel> mediaList) {
        ArrayList<PosterImgModel> imgs = new ArrayList<>();
        // Only media that already has a remote url is sent
        for (MediaModel mediaModel : mediaList) {
            CharSequence url = mediaModel.getUrl();
            if (url != null && url.length() != 0) {
                PosterImgModel imgModel = new PosterImgModel();
                imgModel.setImgUrl(mediaModel.getUrl());
                imgs.add(imgModel);
            }
        }

        PosterUploadModel uploadModel = new PosterUploadModel();
        uploadModel.setAddress(address);
        uploadModel.setContent(content);
        uploadModel.setJd(longitude);
        uploadModel.setWd(latitude);
        uploadModel.setMoodImgs(imgs);
        // The model is serialized with fastjson into a JSON body, subscribed on the io scheduler
        // and observed on the main thread.
        ApiClient.getApi().addMood(RequestUtils.buildSignedParams(),
              RequestUtils.toJsonRequestBody(com.alibaba.fastjson.JSON.toJSONString(uploadModel))).compose(
              provider.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(
              AndroidSchedulers.mainThread()).subscribe(new PublishSuccessConsumer(this),
              new PublishErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    public final void uploadMedia(ArrayList<MediaModel> mediaList) {
        boolean listEmpty = mediaList == null || mediaList.isEmpty();

        // A null or empty list is reported as onLoadFailed, and no request is made.
        if (listEmpty) {
            SocialView socialView;
            if ((socialView = view) != null) {
                socialView.onLoadFailed();
            }

        } else {
            io.reactivex.Observable it = io.reactivex.Observable.fromIterable(mediaList);
            MediaUploader uploader = MediaUploader.INSTANCE;
            // concatMap uploads one file at a time in list order, and toList waits for all of
            // them, so the view gets one list of the same length and order as the input. Each
            // upload recovers from its own request error, so only other errors reach
            // LoadErrorConsumer.
            io.reactivex.Observable observable = it.concatMap(uploader).toList().toObservable().compose(
                  provider.bindToLifecycle()).subscribeOn(
                  Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            MediaUploadConsumer uploadConsumer = new MediaUploadConsumer(this);
            LoadErrorConsumer errorConsumer = new LoadErrorConsumer(this);
            observable.subscribe(uploadConsumer, errorConsumer);
        }
    }
}
