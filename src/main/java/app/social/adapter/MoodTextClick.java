/*
 * Same click handling as MoodContentClick, but for MixedFeedAdapter items. The content view's
 * expandable text is reset from the mood's content, or from null when the item or its mood info is
 * absent.
 */
package app.social.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MoodInfo;

import app.common.util.AppUtils;
import social.item.MoodItem;

public final class MoodTextClick implements View.OnClickListener
{
    public final MixedFeedAdapter.MixedPosterViewHolder holder;
    public final MoodItem                               item;
    
    public MoodTextClick( MixedFeedAdapter.MixedPosterViewHolder holder, MoodItem item ) {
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
        // Only the dp_30 offset is passed here, without the dp_76 part that MoodContentClick adds.
        // For example, this gives 60 pixels where MoodContentClick would give 212 at the same
        // scale.
        AppUtils.setExpandableText(contentView,
                                            4,
                                            content,
                                            holder.getContentView().getResources()
                                                    .getDimensionPixelOffset(R.dimen.dp_30));
    }
}
