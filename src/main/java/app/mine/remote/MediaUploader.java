/*
 * Helpers for editing a user profile: saving bitmaps to the cache, grabbing a video frame, and
 * building requests that update location, profile text, tags or media. uploadMediaAndSave first
 * runs buildMediaUpdate. That method copies media that are already hosted into an
 * EditPersonUploadModel by URL and collects local files, then chains PersonVideoUploader and
 * PersonImageUploader over the same model before PersonSubmitter gets it with userId. uploadImages
 * and uploadVideos upload their lists one item at a time, in order.
 */
package app.mine.remote;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import app.location.LocationInfo;
import com.alibaba.fastjson.JSON;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.EditPersonUploadModel;
import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;
import io.reactivex.Observable;
import kotlin.jvm.internal.Ref;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaUploader {

    /**
     * Writes the bitmap as JPEG at quality 80 into the cache's image folder and returns the file,
     * or null for a null bitmap. path is appended straight to the folder path, so "/a.jpg" gives
     * .../image/a.jpg.
     */
    public File saveBitmap(Bitmap bitmap,String path){
        if (null==bitmap){
             return null;
         }
         String cachePath = TbdApplication.getInstance().getCacheDir().getAbsolutePath()+"/image";
         File cacheFile = new File(cachePath);
         if (!cacheFile.exists()){
             cacheFile.mkdir();
         }
         File saveFile = new File(cachePath+path);
         try {
             BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
             bitmap.compress(Bitmap.CompressFormat.JPEG,80,outputStream);
             outputStream.flush();
             outputStream.close();
         }catch (IOException e){
             // The IOException escapes unchecked, so callers get it without a throws clause.
             throw sneakyThrow(e);
         }
         return saveFile;
     }

     /**
      * Description 获取本地视频缩略图
      * @param filePath 视频路径
      * @return mBitmap 视频缩略图
      */
     public Bitmap extractVideoFrame(String filePath) {
         Bitmap mBitmap;
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         File file = new File(filePath);
         if (file.exists()) {
             retriever.setDataSource(file.getAbsolutePath());
             // With no time argument the retriever picks a representative frame itself, and the
             // result can be null.
             mBitmap = retriever.getFrameAtTime();
             if (null != mBitmap) {
                 Log.i("VideoThumb","获取视频缩略图成功");
             } else {
                 Log.i("VideoThumb","获取视频缩略图失败");
                 mBitmap = null;
             }
         } else {
             Log.i("VideoThumb","文件不存在");
             mBitmap = null;
         }
         return mBitmap;
     }


    /**
     * Requests the tag template list with only the signed parameters and no body.
     */
    public  Observable<Response<List<String>>> fetchTagList(){
        Observable<Response<List<String>>> observable = ApiClient
                .getApi()
                .listUserTagTemplates(RequestUtils.buildSignedParams());
        return observable;
    }




    /**
     * Sends the location name and coordinates as strings. With a null locationInfo the three
     * fields stay null, and fastjson omits null fields by default.
     */
    public   Observable<Response<Object>> updateUserLocation(String userId, LocationInfo locationInfo){
        EditPersonUploadModel uploadModel = new EditPersonUploadModel();
        uploadModel.setUserId(userId);
        uploadModel.setLocation(locationInfo == null ? null : locationInfo.getName());
        uploadModel.setLongitude(locationInfo == null ? null : String.valueOf(locationInfo.getLongitude()));
        uploadModel.setLatitude(locationInfo == null ? null : String.valueOf(locationInfo.getLatitude()));
        // The raw cast lets the edit call be returned as Response<Object>; the three update
        // methods send the same kind of request.
        Observable<Response<Object>> observable = (Observable) ApiClient
                .getApi()
                .editPersonalInfo(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(JSON.toJSONString(uploadModel)));
        return observable;
    }


    public  Observable<Response<Object>> updateProfile(String userId,String profile){
        EditPersonUploadModel uploadModel = new EditPersonUploadModel();
        uploadModel.setUserId(userId);
        uploadModel.setProfile(profile);
        Observable<Response<Object>> observable = (Observable) ApiClient
                .getApi()
                .editPersonalInfo(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(JSON.toJSONString(uploadModel)));
        return observable;
    }
    public   Observable<Response<Object>> updateTags(String userId, List<String> tagList){
        EditPersonUploadModel uploadModel = new EditPersonUploadModel();
        uploadModel.setTags(tagList);
        uploadModel.setUserId(userId);
        Observable<Response<Object>> observable = (Observable) ApiClient
                .getApi()
                .editPersonalInfo(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(JSON.toJSONString(uploadModel)));
        return observable;
    }

    @SuppressLint("CheckResult")
    public   Observable<Response<Object>> uploadMediaAndSave(String userId, List<? extends MediaModel> mediaList){

        // The model built from the media is passed to PersonSubmitter together with userId.
        return buildMediaUpdate(mediaList)
                .flatMap(new PersonSubmitter(userId));

    }

    @SuppressLint("CheckResult")
    public  Observable<EditPersonUploadModel>  buildMediaUpdate(List<? extends MediaModel> mediaList){
        // Null or empty input yields a blank model and uploads nothing.
        if (null==mediaList||mediaList.isEmpty()){
            return Observable.just(new EditPersonUploadModel());
        }

        // Ref holders carry the local file lists into the uploader functions; each stays null when
        // no local file of that kind exists.
        final Ref.ObjectRef<ArrayList<MediaModel>> videoMediaList = new Ref.ObjectRef<>();
        videoMediaList.element = null;
        final Ref.ObjectRef<ArrayList<MediaModel>> imageMediaList = new Ref.ObjectRef<>();
        imageMediaList.element = null;
       EditPersonUploadModel editMode = new EditPersonUploadModel();
        Observable<EditPersonUploadModel> observable;
        for (MediaModel model : mediaList){
            // An item with no local path counts as already uploaded, so its remote URL goes into
            // the model directly.
            if (model.getPath()==null || model.getPath().length()<=0){
                if (model.isVideo()){
                    // Each remote video is added to the videos list already in the model, so all of them stay
                    // in the model.
                    ArrayList<VideoModel> videoModels = editMode.getVideos() instanceof ArrayList ? (ArrayList<VideoModel>) editMode.getVideos() : new ArrayList<>();
                    VideoModel videoModel = new VideoModel();
                    videoModel.setVideoUrl(model.getUrl());
                    videoModel.setFirstImageUrl(model.getCover());
                    videoModels.add(videoModel);
                    editMode.setVideos(videoModels);
                }else {
                    // A remote image without a URL is dropped.
                    if (!TextUtils.isEmpty(model.getUrl())){
                        List<String> imageUrls = editMode.getImageUrls();
                        ArrayList<String> images = imageUrls instanceof ArrayList ? (ArrayList<String>) imageUrls : null;
                        // A missing or empty list is replaced, so the first URL starts a new list
                        // and later ones are appended to it.
                        if (images==null || images.isEmpty()){
                            images = new ArrayList<>();
                        }
                        images.add(model.getUrl());
                        editMode.setImageUrls(images);
                    }
                }
                continue;
            }
            if (model.isVideo()){
                // The list is created for the first local video and is never empty after that, so
                // later videos are appended.
                if (videoMediaList.element==null || videoMediaList.element.isEmpty()){
                    videoMediaList.element= new ArrayList<>();
                }
                videoMediaList.element.add(model);
            }else {
                if (imageMediaList.element==null || imageMediaList.element.isEmpty()){
                    imageMediaList.element= new ArrayList<>();
                }
                imageMediaList.element.add(model);
            }
        }

        // Both uploaders receive the same editMode, videos first and then images. An error in
        // either step is replaced by EmptyPersonOnError's result, so the stream does not fail.
        observable=Observable.just(editMode)
                .flatMap(new PersonVideoUploader(this,videoMediaList))
                .flatMap(new PersonImageUploader(this,imageMediaList,editMode))
                .onErrorReturn(EmptyPersonOnError.INSTANCE);
        return observable;

    }

    public Observable<List<String>> uploadImages(ArrayList<MediaModel> images){
       Observable<List<String>> observable;
        if (images==null || images.isEmpty()){
            observable = Observable.just(new ArrayList<>());
        }else {
            // concatMap subscribes to the next upload only after the previous one completes, and
            // toList gathers everything emitted into one list in input order.
            observable=Observable.fromIterable(images)
                    .concatMap(ImageUploader.INSTANCE)
                    .toList()
                    .toObservable();
        }

        return observable;
    }


    @SuppressLint("CheckResult")
    public  Observable<List<VideoModel>> uploadVideos(ArrayList<MediaModel> videos){
        Observable<List<VideoModel>> observable;
        if (videos==null || videos.isEmpty()){
            // A null or empty list yields an empty result at once, so callers need no special
            // case.
            observable = Observable.just(new ArrayList<>());
        }else {
            // Uploads run one after another, as with images; VideoUploader is given this instance.
            observable= Observable.fromIterable(videos)
                    .concatMap(new VideoUploader(this))
                    .toList()
                    .toObservable();
        }
        return observable;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
