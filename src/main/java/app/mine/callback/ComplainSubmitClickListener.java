/*
 * Validates the complaint form, then starts uploading the picked images. The checks run in a fixed
 * order: type, media, title, description, contact. The first empty one shows its own toast and
 * stops, so nothing is sent.
 */
package app.mine.callback;

import android.view.View;

import app.common.util.ToastUtils;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.ComplainActivity;
import com.android.tbding.module.social.model.MediaModel;

import java.util.ArrayList;

public class ComplainSubmitClickListener implements View.OnClickListener {
    public final ComplainActivity activity;

    public ComplainSubmitClickListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every check uses isEmpty without trimming, so text made only of spaces passes.
        if (activity.tv_sel_prod_style.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "类型不能为空");
        } else if (ComplainActivity.getMediaList(activity).isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "举报材料不能为空");
        } else if (activity.et_complain_title.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "标题不能为空");
        } else if (activity.et_complain_desc.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "详情不能为空");
        } else if (activity.et_contact.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "联系方式不能为空");
        } else {
            // The indicator is shown before the uploads start. ComplainCallback hides it on
            // response or error.
            ComplainActivity.setProgressShown(activity, true);
            // Clears the uploaded file list so a retry does not mix in results from an earlier
            // attempt.
            activity.uploadedFiles.clear();
            // Makes one upload call for each picked media item, in list order.
            for (MediaModel imgUri : (ArrayList<MediaModel>) ComplainActivity.getMediaList(activity)) {
                ComplainActivity.uploadPickedImage(activity, imgUri.getUri());
            }
        }
    }
}
