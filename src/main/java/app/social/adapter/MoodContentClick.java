/*
 * On click, rebuilds the expandable text of a PosterAdapter item's content view from the mood
 * item's content. When the item or its mood info is missing, null is used as the content.
 */
package app.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MoodInfo;

import app.common.util.AppUtils;
import social.item.MoodItem;

public final class MoodContentClick implements View.OnClickListener
{
    public final PosterAdapter.PosterViewHolder holder;
    public final MoodItem                       item;
    
    public MoodContentClick( PosterAdapter.PosterViewHolder holder, MoodItem item ) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick( View view ) {
        TextView contentView = holder.getContentView();
        MoodInfo mood;
        String content;
        if(item != null && (mood = item.getMoodInfo()) != null) {
            content = mood.getContent();
        } else {
            content = null;
        }
        Context context = holder.getContentView().getContext();
        // The width passed on is dp_76 plus dp_30 in pixels. With values of 152 and 60 pixels, it
        // would be 212.
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.dp_76);
        Context contentContext = holder.getContentView().getContext();
        // The literal 4 and the computed offset go straight to AppUtils.setExpandableText, which
        // decides how they are used.
        AppUtils.setExpandableText(contentView,
                                            4,
                                            content,
                                            offset + contentContext.getResources().getDimensionPixelOffset(
                                                    R.dimen.dp_30));
    }
}
