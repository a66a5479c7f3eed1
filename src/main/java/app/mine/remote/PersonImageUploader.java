package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref;

/**
 * 上传本地图片，把返回的地址 List 添加到 uploadModel 中
 */
public final class PersonImageUploader<T, R> implements Function<EditPersonUploadModel, Observable<EditPersonUploadModel>> {
    public final MediaUploader repository;
    public final Ref.ObjectRef holder;
    public final EditPersonUploadModel uploadModel;

    public PersonImageUploader(MediaUploader repository, Ref.ObjectRef holder, EditPersonUploadModel uploadModel) {
        this.repository = repository;
        this.holder = holder;
        this.uploadModel = uploadModel;
    }

    /**
     * The parameter shadows the field. The URLs go into the field's model through
     * ImageUrlAppender, but the parameter's model is what gets emitted. With no items in
     * holder.element, uploadImages is never called and the parameter passes through.
     */
    public final Observable<EditPersonUploadModel> apply(EditPersonUploadModel uploadModel) {
        ArrayList items = (ArrayList) holder.element;
        Observable<EditPersonUploadModel> just;
        if (items != null && !items.isEmpty()) {
            MediaUploader repository = this.repository;
            ArrayList items2 = (ArrayList) holder.element;
            just = repository.uploadImages(items2).map(new ImageUrlAppender(this, uploadModel));
        } else {
            just = Observable.just(uploadModel);
        }
        return just;
    }
}
