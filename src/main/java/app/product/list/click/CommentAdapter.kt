package app.product.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import c.h.b.b_2
import com.android.tbding.R
import com.android.tbding.module.product.model.DetailCommentModel
import f.f.a.c_2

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
                CommentDividerHolder(View(parent?.context))
            }
        }
    }

    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is CommentHolder) {
            // Every item bound to a CommentHolder must be a DetailCommentModel, or this cast
            // throws ClassCastException.
            holder.bind(getItem(position) as DetailCommentModel)
        }
    }

    /**
     * The same hairline as ProductAdapter.DividerHolder: dp_dot_5 high, dp_15 margins left and
     * right, color _DEDEDE.
     */
    class CommentDividerHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The cast holds because RecyclerView.LayoutParams is a subclass of
            // MarginLayoutParams.
            view.layoutParams = (RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            ) as ViewGroup.MarginLayoutParams).apply {
                leftMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
                rightMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            }
            view.setBackgroundColor(b_2.a(view.context, R.color._DEDEDE))
        }
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        private val nickname = itemView.findViewById<TextView>(R.id.tv_nickname)
        private val date = itemView.findViewById<TextView>(R.id.tv_date)
        private val content = itemView.findViewById<TextView>(R.id.tv_comment)


        /**
         * A null comment or user leaves each text view empty. The publish time is shown exactly as
         * the model gives it.
         */
        fun bind(model: DetailCommentModel) {
            c_2.e(itemView.context).a(model.comment?.getUser()?.getIconUrl()).c().c(R.drawable.icon_default_avatar)
                .a(avatar)

            nickname.text = model.comment?.getUser()?.getNickName()

            content.text = model.comment?.getComment()
            date.text = model.comment?.getPublishTime()
        }
    }
}
