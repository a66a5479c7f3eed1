/*
 * Builds the rows of the product detail list: a header image, product package info, a map
 * location, an expandable description, a comment count header, comments, grey spacers and
 * dividers. createItemHolder turns each numeric view type into a holder. bindItemHolder then casts
 * the item at a position to the model that holder expects and calls its bind. Clicks are handled
 * by separate listener classes, each given the holder; package and comment title rows also get the
 * ProductActionListener passed in. The location row borrows the MapView owned by
 * ProductDetailActivity and moves it into whichever location holder is being bound.
 */
package app.product.list.click

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AccountUtils
import app.common.util.AppUtils
import app.common.util.ScreenUtils
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import app.product.item.CommentItem
import app.product.item.CountItem
import app.product.item.HeaderItem
import app.product.item.LocationItem
import app.product.item.PublisherProductItem
import app.product.item.TextItem
import app.product.listener.ProductActionListener
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.android.tbding.R
import com.android.tbding.module.product.activity.ProductDetailActivity
import com.android.tbding.module.product.model.TagInfo
import com.google.android.flexbox.FlexboxLayout

/**
 * Product detail page adapter implementation class
 */
class ProductDetailAdapter(private val callback: ProductActionListener) :
    BaseRecyclerAdapter<Typed>() {

    /**
     * View types map to holders as 0 image, 1 package, 2 spacer, 3 location, 4 description, 5
     * comment title, 6 comment and 1001 divider. Any other number also yields a grey spacer, so an
     * unknown type still renders.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ImageViewHolder(
                ImageView(
                    parent.context
                )
            )
            1 -> PackageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_product_package, parent, false),
                callback
            )
            2 -> SpacerViewHolder(View(parent.context))
            3 -> LocationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_my_location, parent, false),
            )
            4 -> DetailViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_product_detail, parent, false),
            )
            5 -> CommentTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_product_comment_title, parent, false),
                callback
            )
            6 -> CommentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_product_comment, parent, false)
            )
            1001 -> DividerViewHolder(View(parent.context))
            else -> SpacerViewHolder(View(parent.context))
        }
    }

    /**
     * Dispatch goes by the holder's class, not the view type, and the item at that position is
     * cast to that holder's model; an item of another class throws ClassCastException. Spacer and
     * divider holders have no bind and keep their look from creation.
     */
    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ImageViewHolder -> holder.bind(getItem(position) as HeaderItem)
            is PackageViewHolder -> holder.bind(getItem(position) as PublisherProductItem)
            is LocationViewHolder -> holder.bind(getItem(position) as LocationItem)
            is DetailViewHolder -> holder.bind(getItem(position) as TextItem)
            is CommentTitleViewHolder -> holder.bind(getItem(position) as CountItem)
            is CommentViewHolder -> holder.bind(getItem(position) as CommentItem)
        }
    }

    /**
     * Product image component
     */
    class ImageViewHolder(val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

        init {
            // Height follows screen width at a 25:14 ratio in integer math, e.g. a 1080 px wide
            // screen gives 1080 * 14 / 25 = 604 px.
            imageView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT,
                ScreenUtils.getScreenWidth() * 14 / 25)
            // FIT_XY stretches the image to fill that box exactly, ignoring the image's own aspect
            // ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }

        fun bind(image: HeaderItem) {
            // The image URL is carried in HeaderItem.title; the default homepage drawable shows
            // until it loads.
            com.bumptech.glide.Glide.with(imageView.context)
                .load(image.title)
                .placeholder(R.drawable.icon_default_homepage)
                .into(imageView)
        }
    }

    /**
     * Specific product information display component
     */
    class PackageViewHolder(val rootView: View, val callback: ProductActionListener) :
        RecyclerView.ViewHolder(rootView) {

        /**
         * Updated on every bind, so anything reading this holder sees the publisher currently shown.
         * It is null before the first bind.
         */
        var publisherId: Long? = null
            private set
        /**
         * Each lookup uses !!, so a layout lacking one of these ids fails when the holder is
         * constructed, not at bind time.
         */
        private val nameView: TextView = rootView.findViewById<TextView>(R.id.tv_name)!!
        private val subtitleView: TextView = rootView.findViewById<TextView>(R.id.tv_sub_title)!!
        private val priceView: TextView = rootView.findViewById<TextView>(R.id.tv_price)!!
        private val rebateView: TextView = rootView.findViewById<TextView>(R.id.tv_rebate)!!
        private val nicknameView: TextView = rootView.findViewById<TextView>(R.id.tv_nickname)!!
        private val salesView: TextView = rootView.findViewById<TextView>(R.id.tv_sales)!!
        private val avatarView: ImageView = rootView.findViewById<ImageView>(R.id.iv_avatar)!!
        private val tagContainer: FlexboxLayout = rootView.findViewById<FlexboxLayout>(R.id.tag_container)!!

        init {
            // Attached once, with the holder itself, so at tap time the listener can read the
            // publisherId of whatever product was bound last.
            avatarView.setOnClickListener(PublisherAvatarClickListener(this))
        }

        /**
         * Creating a product tag view
         */
        private fun createTagView(tag: TagInfo?): TextView {
            // Builds a fresh chip on each call; a null tag still yields a chip, just with empty
            // text.
            return TextView(rootView.context).apply {
                background = ContextCompat.getDrawable(rootView.context, R.drawable.solid_product_tag)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(rootView.context, R.color._5E5E5E))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                text = tag?.tagName

                val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    // Only a right margin is set, so chips in a row are spaced by dp_5 with no gap
                    // before the first.
                    rightMargin = rootView.context.resources.getDimensionPixelOffset(R.dimen.dp_5)
                }
                layoutParams = params
            }
        }

        /**
         * Product information binding
         */
        fun bind(product: PublisherProductItem) {
            // circleCrop renders the avatar as a circle; the default avatar drawable shows while
            // it loads.
            com.bumptech.glide.Glide.with(avatarView.context)
                .load(product.avatarUrl)
                .placeholder(R.drawable.icon_default_avatar)
                .circleCrop()
                .into(avatarView)

            publisherId = product.publisherId
            nameView.text = product.title
            subtitleView.text = product.subtitle
            // Price and commission both go through AppUtils.formatFloat and get a fixed character
            // appended; the price also gets one prepended.
            priceView.text = "\u00A5" + AppUtils.formatFloat(product.price) + "\u5143"
            rebateView.text = AppUtils.formatFloat(product.commission) + "\u5143"
            nicknameView.text = product.publisherName
            // A missing sales count is shown as 0
            salesView.text = rootView.resources.getString(R.string.product_sales_format,
                product.saleVolume?.toString() ?: 0)

            // Holders are recycled, so the previous product's chips are removed first; without
            // this they would pile up across binds. A null tag list leaves the container empty.
            tagContainer.removeAllViews()
            product.tags?.forEach { tagContainer.addView(createTagView(it)) }
        }
    }

    /**
     * Product location display component
     */
    class LocationViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val titleView: TextView = rootView.findViewById<TextView>(R.id.tv_title)!!
        /**
         * Public because the marker and info window listeners take its context to open the map
         * chooser.
         */
        val mapContainer: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.map_container)!!

        /**
         * Create marker options
         */
        private fun createMarkerOptions(latLng: LatLng, label: String?): MarkerOptions {
            return MarkerOptions().apply {
                // The title is a fixed string; the item's address becomes the snippet shown in the
                // info window.
                title("\u5f53\u524d\u4f4d\u7f6e")
                position(latLng)
                snippet(label)
                visible(true)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate))
            }
        }

        /**
         * Location information binding
         */
        fun bind(latLng: LocationItem) {
            // The title uses my_location_address only when the model's publisherId equals the
            // signed-in user's id.
            titleView.text = if (AccountUtils.getUserId() == latLng.publisherId) {
                rootView.context.getString(R.string.my_location_address)
            } else {
                rootView.context.getString(R.string.location_address)
            }

            // All map work runs only when the row's context is ProductDetailActivity; in any other
            // context only the title is set.
            if (rootView.context is ProductDetailActivity) {
                // The activity owns the MapView used here; each bind lays it out at full width and
                // dp_150 tall and moves it into this holder's container.
                val mapView = (rootView.context as ProductDetailActivity).mapView
                mapView?.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT,
                    rootView.context.resources.getDimensionPixelOffset(R.dimen.dp_150))
                // A view can have only one parent, so the map is detached from the container it
                // was last added to; adding it while still attached would throw
                // IllegalStateException.
                if (mapView?.parent != null) {
                    (mapView.parent as ViewGroup).removeView(mapView)
                }
                mapContainer.addView(mapView)

                var marker: Marker? = null
                val aMap = mapView?.map
                val myLocationStyle = MyLocationStyle()
                // The interval is in milliseconds, so 2000 here; the type value is passed to AMap
                // as it stands.
                myLocationStyle.interval(2000)
                myLocationStyle.myLocationType(1)
                aMap?.setMyLocationStyle(myLocationStyle)
                // The camera is moved to the item's coordinates at zoom 15 before any marker is
                // placed.
                aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                    .zoom(15f).target(
                        latLng.latitude?.let { latitude ->
                            latLng.longitude?.let { longitude -> LatLng(latitude, longitude) }
                        }).build()))

                // A marker is added only when both coordinates are present. Its info window opens
                // at once, so the label shows without a tap.
                if (latLng.latitude != null && latLng.longitude != null) {
                    marker = aMap?.addMarker(createMarkerOptions(LatLng(latLng.latitude as Double,
                        latLng.longitude as Double), latLng.address))
                    // marker stays null when the activity has no map, because addMarker is reached
                    // through a ?. call.
                    if (marker != null) {
                        marker.showInfoWindow()
                    }
                }

                // Both listeners are set on the map on every bind, replacing earlier ones, so taps
                // act on the item bound last.
                aMap?.setOnMarkerClickListener(MarkerClickListener(this, latLng))
                aMap?.setOnInfoWindowClickListener(InfoWindowClickListener(this, latLng))
            }
        }
    }

    /**
     * Product description component
     */
    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById<TextView>(R.id.tv_content)!!

        fun bind(text: TextItem) {
            // Resets the value stored under the expand_text_view tag to false before the text is
            // set, so a recycled view does not carry the previous item's state.
            contentView.setTag(R.id.expand_text_view, false)
            AppUtils.setExpandableText(contentView,
                4,
                text.text,
                contentView.resources.getDimensionPixelOffset(R.dimen.dp_36))

            // A new listener is set on each bind, so a tap always refers to the TextItem currently
            // shown.
            contentView.setOnClickListener(DescriptionExpandClickListener(this, text))
        }
    }

    /**
     * Product comment quantity display component
     */
    class CommentTitleViewHolder(val rootView: View, val callback: ProductActionListener) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * Kotlin runs initialisers in declaration order, so this block runs before titleView is
         * assigned; it only attaches the click listener, which receives the holder.
         */
        init {
            rootView.findViewById<View>(R.id.root_view)!!
                .setOnClickListener(CommentTitleClickListener(this))
        }

        private val titleView: TextView = rootView.findViewById<TextView>(R.id.tv_title)!!

        fun bind(count: CountItem) {
            titleView.text = rootView.resources.getString(R.string.comment_format,
                count.count)
        }
    }

    /**
     * Specific product comment component
     */
    class CommentViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val avatarView: ImageView = rootView.findViewById<ImageView>(R.id.iv_avatar)!!
        private val nicknameView: TextView = rootView.findViewById<TextView>(R.id.tv_nickname)!!
        private val dateView: TextView = rootView.findViewById<TextView>(R.id.tv_date)!!
        private val commentView: TextView = rootView.findViewById<TextView>(R.id.tv_comment)!!

        fun bind(comment: CommentItem) {
            com.bumptech.glide.Glide.with(rootView.context)
                .load(comment.comment?.user?.iconUrl)
                .circleCrop()
                .placeholder(R.drawable.icon_default_avatar)
                .into(avatarView)
            // If the comment or its user is null these ?. chains yield null, which a TextView
            // shows as empty text.
            nicknameView.text = comment.comment?.user?.nickName
            commentView.text = comment.comment?.comment
            dateView.text = comment.comment?.publishTime
        }
    }

    /**
     * Grey spacer
     */
    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Full width and dp_10 tall, set in init because the holder has no bind step.
            itemView.layoutParams = RecyclerView.LayoutParams(
                MATCH_PARENT,
                itemView.resources.getDimensionPixelOffset(R.dimen.dp_10)
            )
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color._F2F2F2))
        }
    }

    /**
     * Divider
     */
    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(
                MATCH_PARENT,
                itemView.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            ).apply {
                // dp_15 margins inset the dp_dot_5 tall line from both side edges.
                leftMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
                rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            }
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color._DEDEDE))
        }
    }
}
