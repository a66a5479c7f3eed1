/*
 * Recycler adapter for a product list that interleaves product cards with grey spacers and thin
 * dividers, picked by view type in createItemHolder. Each ProductViewHolder receives the adapter's
 * OnProductClickListener and, once at creation, attaches to its root view a
 * ProductItemClickListener that holds the holder. bindItemHolder binds only ProductItem entries.
 * bind fills the card's image, texts, prices, publisher and a row of generated tag views, and
 * records the item in the holder's product field.
 */
package app.product.list.click

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppUtils
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import app.ui.popup.CountFormatter
import androidx.core.content.ContextCompat
import com.android.tbding.R
import app.product.item.ProductItem
import com.android.tbding.module.product.model.TagInfo
import com.google.android.flexbox.FlexboxLayout
import com.bumptech.glide.Glide

class ProductAdapter(private var listener: OnProductClickListener) :
    BaseRecyclerAdapter<Typed>() {

    /**
     * Type 1 inflates a product card and type 2 builds a grey spacer of height dp_10. Type 1001
     * builds a divider line, as does any unlisted type.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ProductViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_item_product, parent, false), listener
                )
            }
            2 -> {
                SpaceHolder(View(parent.context))
            }
            1001 -> {
                DividerHolder(View(parent.context))
            }
            // unknown view types fall back to a divider row
            else -> {
                DividerHolder(View(parent.context))
            }
        }
    }

    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is ProductViewHolder) {
            // A non-ProductItem item here is left unbound, so the recycled holder keeps what
            // it showed before.
            if (getItem(position) is ProductItem) {
                // getItem is called twice for the same position; the type check just above means
                // this cast succeeds.
                val item = getItem(position) as ProductItem
                holder.bind(item)
            }
        }
    }

    /**
     * The id is nullable, so implementations must handle a missing product id.
     */
    interface OnProductClickListener {
        fun onProductClick(id: Long?)
    }

    /**
     * Full-width bar of height dp_10 in colour _F2F2F2, with no data to bind.
     */
    class SpaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.resources.getDimensionPixelOffset(R.dimen.dp_10)
            )
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color._F2F2F2))
        }
    }

    /**
     * Same hairline as the comment list's divider: full width minus dp_15 margins on both sides,
     * dp_dot_5 high, filled with _DEDEDE. The cast works because RecyclerView.LayoutParams extends
     * MarginLayoutParams.
     */
    class DividerHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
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

    class ProductViewHolder(
        itemView: View,
        val listener: OnProductClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup uses !!, so inflating a layout that lacks one of these ids throws when the
         * holder is built.
         */
        private val image = itemView.findViewById<ImageView>(R.id.iv_image)!!
        private val title = itemView.findViewById<TextView>(R.id.tv_title)!!
        private val subtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)!!
        private val price = itemView.findViewById<TextView>(R.id.tv_price)!!
        private val rebate = itemView.findViewById<TextView>(R.id.tv_rebate)!!
        private val location = itemView.findViewById<TextView>(R.id.tv_location)!!
        private val avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        private val nickname = itemView.findViewById<TextView>(R.id.tv_nickname)!!
        private val sales = itemView.findViewById<TextView>(R.id.tv_sales)!!
        private val tagContainer = itemView.findViewById<FlexboxLayout>(R.id.tag_container)!!
        private val companyName = itemView.findViewById<TextView>(R.id.tv_company_name)!!

        /**
         * Holds the last item bound with a non-null product. Outside code may read it, but only
         * bind writes it, and it stays null until such a bind.
         */
        var product: ProductItem? = null
            private set

        /**
         * The click listener is attached once per holder, not once per bind, so the same listener
         * object serves every item the holder later shows.
         */
        init {
            itemView.findViewById<View>(R.id.root_view)!!.setOnClickListener(
                ProductItemClickListener(
                    this
                )
            )
        }

        /**
         * Builds a fresh centred 10sp TextView for each tag, with the tag background and a dp_5
         * right margin; a null info gives a tag with null text.
         */
        private fun createTagView(info: TagInfo?): TextView {
            val textView = TextView(itemView.context)
            textView.background = ContextCompat.getDrawable(itemView.context, R.drawable.solid_product_tag)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color._5E5E5E))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            textView.text = info?.getTagName()

            val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_5)
            textView.layoutParams = params
            return textView
        }

        fun bind(model: ProductItem) {
            // With a null product nothing is updated, neither the views nor the product field, so
            // the holder keeps the previous row's content.
            if (model.product != null) {
                product = model

                Glide.with(image.context).load(model.product?.getPicUrl())
                    .placeholder(R.drawable.icon_default_homepage).into(image)

                title.text = model.product?.getName()

                subtitle.text = model.product?.getTypeName()

                // The price reads as ¥, then the formatted price, then 元; the rebate below uses
                // the formatted commission followed by 元.
                price.text = StringBuilder().append("¥")
                    .append(AppUtils.formatFloat(model.product?.getPrice())).append("元").toString()

                rebate.text = StringBuilder().append(AppUtils.formatFloat(model.product?.getCommission()))
                    .append("元")
                    .toString()

                location.text = model.product?.getLocation()

                Glide.with(avatar.context).load(model.product?.getPublisher()?.getIconUrl()).placeholder(R.drawable.icon_default_avatar)
                    .circleCrop().into(avatar)

                nickname.text = model.product?.getPublisher()?.getNickName()

                // without a sales volume the count shows 0
                sales.text = itemView.resources.getString(R.string.product_sales_format,
                    if (model.product?.getSaleVolume() == null) 0
                    else CountFormatter.instance.format(model.product?.getSaleVolume()))

                // Old tags must be removed first, because holders are recycled and addView would
                // otherwise stack tags from earlier rows.
                tagContainer.removeAllViews()
                companyName.text = model.product?.getCompanyName()
                // A null tag list counts as empty. For example, three tags add three views and
                // show the container, while an empty list hides it with GONE so it takes no space.
                val list = model.product?.getTagObjs() ?: arrayListOf()
                if (list.size > 0) {
                    tagContainer.visibility = View.VISIBLE
                    list.forEach { info ->
                        tagContainer.addView(createTagView(info))
                    }
                } else {
                    tagContainer.visibility = View.GONE
                }
            }
        }
    }

}
