/*
 * Appends uploaded image URLs to the image list of the PersonImageUploader's own uploadModel. It
 * then emits the model that was passed to that uploader's apply, which may be a different object.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class ImageUrlAppender<T, R> implements Function<List<String>, EditPersonUploadModel> {
    public final PersonImageUploader uploader;
    public final EditPersonUploadModel model;

    public ImageUrlAppender(PersonImageUploader uploader, EditPersonUploadModel model) {
        this.uploader = uploader;
        this.model = model;
    }

    public final EditPersonUploadModel apply(List<String> it) {
        List imageUrls = uploader.uploadModel.getImageUrls();
        // The current list is reused only when it is an ArrayList. Otherwise mutableList starts as
        // null, and a new list is made that holds only the new URLs. With an empty input and a
        // list that is not an ArrayList, null is written back.
        ArrayList<String> mutableList = (ArrayList<String>) (imageUrls instanceof ArrayList ? imageUrls : null);
        for (String url : it) {
            if (mutableList == null || mutableList.isEmpty()) {
                mutableList = new ArrayList<>();
            }
            mutableList.add(url);
        }
        uploader.uploadModel.setImageUrls(mutableList);
        return model;
    }
}
