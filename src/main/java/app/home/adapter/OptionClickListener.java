/*
 * Reports a follow button click on a person row to the home item listener, with a code chosen from
 * the row's follow state.
 */
package app.home.adapter;

import android.view.View;

import app.core.tbding.module.mine.model.PersonLabelModel;
import app.home.listener.HomeItemListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功 能：关注点击监听器
 */
public final class OptionClickListener implements View.OnClickListener {

    public final HomeAdapter.PersonLabelViewHolder holder;


    public OptionClickListener(HomeAdapter.PersonLabelViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {

        HomeItemListener listener = holder.getListener();

        if (listener != null) {

            PersonLabelModel model = holder.getModel();

            // 2 is passed only when the model exists and isFollowed() is true; a null model, or a
            // false or null flag, gives 1.
            listener.onFollowAction(Intrinsics.areEqual(model != null ? model.isFollowed() : null, true) ? 2 : 1);
        }
    }
}
