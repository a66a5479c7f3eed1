/*
 * Action handler for the add-product screen: onPrepare closes the activity, and onRelease checks
 * the form and starts submission. If AddProductTextWatcher has flagged emoji in the description, a
 * toast blocks submission. Otherwise the URI of the first media item is uploaded, or the product
 * is submitted directly when no media was picked.
 */
package app.mine.callback;

import android.widget.Toast;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.social.model.MediaModel;

import app.lifecycle.BaseActionHandler;

public class AddProductActivityTask extends BaseActionHandler {
    public final AddProductActivity activity;

    public AddProductActivityTask(AddProductActivity addProductActivity) {
        activity = addProductActivity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        //检查产品详情是否有表情
        if (activity.descHasEmoji) {
            Toast.makeText(TbdApplication.getContext(), "产品详情不支持表情符号", Toast.LENGTH_SHORT).show();
            // Returning here leaves the form open so the description can be edited.
            return;
        }
        if (!activity.mediaList.isEmpty()) {
            activity.uploadImage(((MediaModel) activity.mediaList.get(0)).getUri());
        } else {
            //该商品无图片
            activity.submitProduct();
        }
    }
}
