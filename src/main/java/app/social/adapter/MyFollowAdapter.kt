/*
 * Builds the list of followed users: each user row shows avatar, nickname, signature, tags and
 * credit level, with thin lines between rows. createItemHolder turns a view type into a holder,
 * and bindItemHolder fills only user rows from their FollowItem. Each holder stores the item it
 * shows in model and exposes the FollowActionListener as presenter. Two click handlers, one on the
 * unfollow label and one on the whole row, are created once per holder with the holder itself, so
 * recycling changes only the model, not the listeners.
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
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import com.android.tbding.R
import com.bumptech.glide.Glide
import social.item.FollowItem
import social.listener.FollowActionListener

class MyFollowAdapter(private val presenter: FollowActionListener) :
    BaseRecyclerAdapter<Typed>() {

    /**
     * Any view type other than TYPE_ITEM, including unknown ones, yields a divider instead of an
     * error.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_item_my_follow,
                    parent,
                    false
                )
                MyFollowViewHolder(
                    view,
                    presenter
                )
            }

            TYPE_DIVIDER -> {
                DividerViewHolder(View(parent.context))
            }

            else -> {
                DividerViewHolder(View(parent.context))
            }
        }
    }

    override fun bindItemHolder(position: Int, holder: ViewHolder) {
        when (holder) {
            is MyFollowViewHolder -> {
                // This assumes every item behind a TYPE_ITEM holder is a FollowItem. Any other
                // type throws ClassCastException.
                holder.bind(getItem(position) as FollowItem)
            }
        }
    }

    class MyFollowViewHolder(
        itemView: View,
        val presenter: FollowActionListener
    ) : ViewHolder(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)
        private val summaryView: TextView = itemView.findViewById(R.id.tv_summary)
        private val tagView: TextView = itemView.findViewById(R.id.tv_tag)
        private val creditLevelView: TextView = itemView.findViewById(R.id.tv_credit_level)
        private val unfollowView:TextView = itemView.findViewById(R.id.tv_unfollow)
        /**
         * Null until the first bind, then the FollowItem of the row this holder currently shows.
         */
        var model: FollowItem? = null

        /**
         * Listeners are attached once here; binding a new item does not replace them.
         */
        init {
            unfollowView.setOnClickListener(UnfollowClick(this))
            itemView.findViewById<View>(R.id.root_view).setOnClickListener(OpenHomepageClick(this))
        }

        /**
         * followInfo may be null; every field read through it then shows as null or empty.
         */
        fun bind(model: FollowItem) {
            this.model = model
            val followInfo = model.follow
            Glide.with(itemView.context)
                .load(followInfo?.iconUrl)
                .centerCrop()
                .placeholder(R.drawable.icon_default_avatar)
                .into(
                    avatarView
                )
            nicknameView.text = followInfo?.nickName
            summaryView.text = followInfo?.signature
            // Joins the tags with a space after each one, e.g. ["a", "b"] becomes "a b "; a null
            // tag list is treated as empty.
            val tagBuilder = StringBuilder()
            val tags: List<String> = followInfo?.tags ?: ArrayList()
            for (tag in tags) {
                tagBuilder.append(tag).append(" ")
            }
            // With no tags the label is set to GONE so it takes no space; otherwise it is made
            // visible again, because a recycled row may have hidden it.
            if (tagBuilder.isEmpty()) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.text = tagBuilder.toString()
            }
            // The credit level is inserted into the credit_level_format string resource.
            creditLevelView.text =
                itemView.context.getString(R.string.credit_level_format, followInfo?.creditLevel)
        }
    }

    /**
     * Same hairline as in the other adapters: dp_dot_5 tall, dp_15 side margins, _DEDEDE fill.
     */
    class DividerViewHolder(itemView: View) : ViewHolder(itemView) {
        init {
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                itemView.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            )
            params.leftMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            params.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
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
     * Public type ids: 1 is a followed-user row, while 0 and any other value become a divider.
     */
    companion object {
        const val TYPE_DIVIDER: Int = 0
        const val TYPE_ITEM: Int = 1
    }
}
