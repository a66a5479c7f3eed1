/*
 * Lists the user's own posts: each post row shows media, day, expandable text, place and a delete
 * button, with thin dividers between rows. createItemHolder turns a view type into a holder, and
 * bindItemHolder fills only post rows from their MoodItem. The delete click handler is created
 * once per holder and receives the holder, which keeps the current post's MoodInfo in mood.
 * PosterActionListener.onDeleteMood takes a nullable post id and a row position.
 */
package app.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.util.AppUtils
import app.common.util.DateUtils
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import com.android.tbding.R
import com.android.tbding.module.social.model.MoodInfo
import com.android.tbding.module.social.view.SocialPosterView
import social.item.MoodItem

class PosterAdapter(private val listener: PosterActionListener) : BaseRecyclerAdapter<Typed>() {

    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PosterViewHolder -> {
                // This assumes every poster-row item is a MoodItem. Any other type throws
                // ClassCastException.
                holder.bind(getItem(position) as MoodItem)
            }
        }
    }

    /**
     * Unlisted view types fall back to a divider rather than throwing.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_item_my_poster,
                    parent,
                    false
                )
                PosterViewHolder(view, listener)
            }

            TYPE_DIVIDER -> {
                DividerViewHolder(View(parent.context))
            }

            else -> {
                DividerViewHolder(View(parent.context))
            }
        }
    }

    // 我的帖子列表
    class PosterViewHolder(
        itemView: View,
        val listener: PosterActionListener
    ) : ViewHolder(itemView) {
        val posterView: SocialPosterView = itemView.findViewById(R.id.poster_view)
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        private val locationView: TextView = itemView.findViewById(R.id.tv_location)
        private val deleteView: TextView = itemView.findViewById(R.id.tv_delete)


        init {
            deleteView.setOnClickListener(DeleteMoodClick(this))
        }

        /**
         * Set at the end of bind to the bound post's MoodInfo; it stays null for a holder that has
         * not been bound yet.
         */
        var mood: MoodInfo? = null

        fun bind(item: MoodItem?) {
            // The preview listener is set again on every bind together with the media list.
            posterView.listener = MediaPreviewListener(this)
            posterView.mediaList = item?.mediaList
            // formatDayLabel takes the raw createTime string directly, without the parseDateTime
            // step that the mixed feed uses.
            timeView.text = DateUtils.formatDayLabel(item?.moodInfo?.createTime)
            // text
            contentView.setTag(R.id.expand_text_view, false)
            AppUtils.setExpandableText(
                contentView, 4,
                item?.moodInfo?.content,
                contentView.context.resources.getDimensionPixelOffset(R.dimen.dp_76) +
                        contentView.context.resources.getDimensionPixelOffset(R.dimen.dp_30)
            )
            // A new click handler is made on each bind because it holds the bound item, not just
            // the holder.
            contentView.setOnClickListener(MoodContentClick(this, item))

            locationView.text = item?.moodInfo?.address
            mood = item?.moodInfo
        }
    }

    class DividerViewHolder(itemView: View) : ViewHolder(itemView) {
        init {
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                itemView.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            )
            params.leftMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            params.rightMargin =
                itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            itemView.layoutParams = params
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color._DEDEDE
                )
            )
        }
    }

    interface PosterActionListener {
        fun onDeleteMood(id: Long?, position: Int)
    }

    /**
     * TYPE_ITEM is 2, not 1, so type 1 and any other unlisted value produce a divider.
     */
    companion object {
        private const val TYPE_DIVIDER = 0
        private const val TYPE_ITEM = 2
    }
}
