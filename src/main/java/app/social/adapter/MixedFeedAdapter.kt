/*
 * Builds the rows of a mixed social feed: a header row with two buttons, post rows showing author,
 * media, expandable text, time and place, and thin divider lines. createItemHolder turns a view
 * type into a holder, and bindItemHolder fills only post rows, since header and divider rows carry
 * no per-item data. Clicks go to click-handler objects built from the MixedFeedListener passed in.
 * Each post holder keeps the MoodInfo of the post it currently shows in its mood field, and the
 * avatar handler is given that holder when it is created.
 */
package app.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.bumptech.glide.Glide
import social.item.MoodItem

class MixedFeedAdapter(private val listener: MixedFeedListener) :
    BaseRecyclerAdapter<Typed>() {

    /**
     * Unknown view types fall back to a divider instead of failing, so an unexpected type renders
     * as a thin line.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_social_item_title, parent, false)
                TitleViewHolder(view, listener)
            }

            TYPE_POSTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_social_item_poster, parent, false)
                MixedPosterViewHolder(view, listener)
            }

            TYPE_DIVIDER -> {
                // A divider needs no layout file; a bare View is sized and coloured by
                // DividerViewHolder itself.
                DividerViewHolder(View(parent.context))
            }

            else -> {
                DividerViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Only post holders are bound; title and divider rows get everything they need when created. A
     * post row whose item is not a MoodItem throws ClassCastException at the cast.
     */
    override fun bindItemHolder(position: Int, holder: ViewHolder) {
        when (holder) {
            is MixedPosterViewHolder -> {
                holder.bind(getItem(position) as MoodItem)
            }
        }
    }

    // 混合贴子, 头部标题
    class TitleViewHolder(itemView: View, listener: MixedFeedListener) : ViewHolder(itemView) {
        /**
         * Listeners are attached once when the header is created, not in bind, because the header
         * has no per-item data.
         */
        init {
            itemView.findViewById<ImageView>(R.id.iv_feeling).setOnClickListener(
                MyPostersClick(listener)
            )
            itemView.findViewById<ImageView>(R.id.iv_follow).setOnClickListener(
                FollowListClick(listener)
            )
        }
    }

    // 混合贴子, 帖子list
    class MixedPosterViewHolder(itemView: View, listener: MixedFeedListener) :
        ViewHolder(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        private val locationView: TextView = itemView.findViewById(R.id.tv_location)
        val posterView: SocialPosterView = itemView.findViewById(R.id.poster_view)
        /**
         * Null until the first bind, then the MoodInfo of the post this recycled holder currently
         * shows; the avatar handler is created once in init with this holder rather than with a
         * fixed post.
         */
        var mood: MoodInfo? = null

        init {
            avatarView.setOnClickListener(MoodUserClick(this, listener))
        }

        /**
         * Accepts a null item; every field read through it is then null.
         */
        fun bind(item: MoodItem?) {
            this.mood = item?.moodInfo
            Glide.with(itemView.context).load(item?.moodInfo?.iconUrl)
                .placeholder(R.drawable.icon_default_avatar)
                .centerCrop()
                .into(avatarView)
            nicknameView.text = item?.moodInfo?.nickName

            // post mediaList
            posterView.listener = ComposeMediaPreviewListener(this)
            posterView.mediaList = item?.mediaList

            // text
            contentView.setTag(R.id.expand_text_view, false)
            AppUtils.setExpandableText(
                contentView, 4,
                item?.moodInfo?.content,
                contentView.resources.getDimensionPixelOffset(R.dimen.dp_30)
            )
            // A new click handler is made on each bind because it holds the bound item itself, not
            // just the holder.
            contentView.setOnClickListener(MoodTextClick(this, item))
            // The stored creation time string is first parsed, then formatted by DateUtils for
            // display.
            timeView.text = DateUtils.formatRelativeTime(
                DateUtils.parseDateTime(item?.moodInfo?.createTime)
            )
            locationView.text = item?.moodInfo?.address
        }
    }

    /**
     * Turns a plain View into a hairline: full width minus dp_15 margins on each side, dp_dot_5
     * tall, filled with the _DEDEDE colour.
     */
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

    /**
     * The header and avatar click handlers are built from this listener; onUserClick takes a
     * nullable id.
     */
    interface MixedFeedListener {
        fun onFeelingClick()
        fun onFollowClick()
        fun onUserClick(userId: Long?)
    }

    /**
     * View type ids; 0 and any unlisted value both produce a divider.
     */
    companion object {
        private const val TYPE_DIVIDER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_POSTER = 2
    }
}
