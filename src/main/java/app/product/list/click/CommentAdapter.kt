/*
 * Recycler adapter for a product's comment list that mixes comment rows with thin divider rows,
 * chosen by view type. createItemHolder builds either a CommentHolder over an inflated layout or a
 * CommentDividerHolder over a bare View. bindItemHolder fills only comment rows, since dividers
 * carry no data.
 */
package app.product.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import com.android.tbding.R
import androidx.core.content.ContextCompat
import app.product.item.CommentItem
import com.bumptech.glide.Glide

class CommentAdapter : BaseRecyclerAdapter<Typed>() {

    override fun createItemHolder(viewType: Int, parent: ViewGroup?): RecyclerView.ViewHolder {
        return when (viewType) {
            // view type 6 is a comment row, every other type a divider
            6 -> {
                CommentHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.layout_item_product_comment, parent, false)
                )
            }
            else -> {
                // The divider view is created in code, so its size and colour come from the
                // holder's init block rather than from a layout file.
                CommentDividerHolder(View(parent?.context))
            }
        }
    }

    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is CommentHolder) {
            // Every item bound to a CommentHolder must be a CommentItem, or this cast
            // throws ClassCastException.
            holder.bind(getItem(position) as CommentItem)
        }
    }

    class CommentDividerHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // RecyclerView.LayoutParams already extends MarginLayoutParams, so the cast succeeds,
            // and the margins inset the dp_dot_5-high line by dp_15 on each side.
            view.layoutParams = (RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            ) as ViewGroup.MarginLayoutParams).apply {
                leftMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
                rightMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            }
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color._DEDEDE))
        }
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! makes the holder's constructor throw if the inflated layout lacks any of these
         * views.
         */
        private val avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        private val nickname = itemView.findViewById<TextView>(R.id.tv_nickname)!!
        private val date = itemView.findViewById<TextView>(R.id.tv_date)!!
        private val content = itemView.findViewById<TextView>(R.id.tv_comment)!!


        /**
         * A null comment or user leaves the text views with null text and gives Glide a null URL;
         * the default avatar placeholder and the circular crop apply either way.
         */
        fun bind(model: CommentItem) {
            Glide.with(itemView.context).load(model.comment?.getUser()?.getIconUrl()).circleCrop().placeholder(R.drawable.icon_default_avatar)
                .into(avatar)

            nickname.text = model.comment?.getUser()?.getNickName()

            content.text = model.comment?.getComment()
            date.text = model.comment?.getPublishTime()
        }
    }
}
