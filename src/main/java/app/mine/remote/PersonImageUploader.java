package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import java.util.ArrayList;

import g.a.k_2;
import g.a.d.e_2;
import app.support.collections.h_2;

/**
 * 上传本地图片，把返回的地址 List 添加到 uploadModel 中
 */
public final class PersonImageUploader<T, R> implements e_2<EditPersonUploadModel, k_2<EditPersonUploadModel>> {
    public final MediaUploader repository;
    public final h_2 holder;
    public final EditPersonUploadModel uploadModel;

    public PersonImageUploader(MediaUploader repository, h_2 holder, EditPersonUploadModel uploadModel) {
        this.repository = repository;
        this.holder = holder;
        this.uploadModel = uploadModel;
    }

    /**
     * The parameter shadows the field. The URLs go into the field's model through
     * ImageUrlAppender, but the parameter's model is what gets emitted. With no items in holder.a,
     * compressMedia is never called and the parameter passes through.
     */
    public final k_2<EditPersonUploadModel> apply(EditPersonUploadModel uploadModel) {
        ArrayList items = (ArrayList) holder.a;
        k_2<EditPersonUploadModel> just;
        if (items != null && !items.isEmpty()) {
            MediaUploader repository = this.repository;
            ArrayList items2 = (ArrayList) holder.a;
            just = MediaUploader.compressMedia(repository, items2).c(new ImageUrlAppender(this, uploadModel));
        } else {
            just = k_2.b(uploadModel);
        }
        return just;
    }
}
