/*
 * Renders a mixed home-page list in a RecyclerView: createItemHolder turns an integer view type
 * into a holder inflated from its own layout, and bindItemHolder picks the bind call by holder
 * class and casts the item at that position to the matching model. The title, default-image and
 * spacer rows have no bind step, so their content is fixed at creation. The person-label and
 * product holders keep a model field that bind fills and that click listeners attached once in
 * init read later. The location row does not own a map: it borrows the single map view of
 * HomePageActivity and moves it into its own container on every bind.
 */
package app.home.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.android.tbding.R
import app.lifecycle.BaseActivity
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import com.android.tbding.module.mine.activity.HomePageActivity
import app.home.listener.HomeItemListener
import app.core.tbding.module.mine.adapter.InfoWindowClickListener
import app.core.tbding.module.mine.adapter.MarkerClickListener
import app.core.tbding.module.mine.model.MyLocationModel
import app.core.tbding.module.mine.model.PersonIntroModel
import app.core.tbding.module.mine.model.PersonLabelModel
import app.core.tbding.module.mine.model.ProductListModel
import app.core.tbding.module.mine.model.VideoImageModel
import com.android.tbding.module.product.model.TagInfo
import app.common.util.AccountUtils
import app.common.util.AppUtils
import app.common.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

/**
 * The list holds Typed items, so each position must carry a model whose type matches the holder
 * that createItemHolder made for its view type.
 */
class HomeAdapter(listener: HomeItemListener) : BaseRecyclerAdapter<Typed>() {

    /**
     * 首页列表items点击监听
     */
    var listener = listener

    /**
     * View types 1 to 7 each inflate their own layout; 2 and 6 also receive the listener, for
     * example 6 yields a product card wired to it, while 0 and any unknown value fall through to a
     * divider.
     */
    override fun createItemHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                return VideoImageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_home_item_video_image,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                return PersonLabelViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_home_item_person_label,
                        parent,
                        false
                    ), listener
                )
            }
            3 -> {
                return PersonIntroViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_home_item_person_intro,
                        parent,
                        false
                    )
                )
            }
            4 -> {
                return MyLocationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_home_item_my_location,
                        parent,
                        false
                    )
                )
            }
            5 -> {
                return ProductListTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_product_list_title,
                        parent,
                        false
                    )
                )
            }
            6 -> {
                return ProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_item_product,
                        parent,
                        false
                    ), listener
                )
            }
            7 -> {
                return DefaultImageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_default_image,
                        parent,
                        false
                    )
                )
            }
            // The divider starts as a bare View, and its size, margins and colour are all set in
            // the SpacerViewHolder init block.
            0 -> {
                return SpacerViewHolder(View(parent.context))
            }
            else -> {
                return SpacerViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than view type, and each cast assumes the item matches;
     * a wrong model at a position throws ClassCastException at bind time.
     */
    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is VideoImageViewHolder -> {
                holder.bind(getItem(position) as VideoImageModel)
            }
            is PersonLabelViewHolder -> {
                holder.bind(getItem(position) as PersonLabelModel)
            }
            is PersonIntroViewHolder -> {
                holder.bind(getItem(position) as PersonIntroModel)
            }
            is MyLocationViewHolder -> {
                holder.bind(getItem(position) as MyLocationModel)
            }
            is ProductViewHolder -> {
                holder.bind(getItem(position) as ProductListModel)
            }
        }
    }

    /** media视频、图片 **/
    class VideoImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var rootView = view
        val viewPager: ViewPager = rootView.findViewById(R.id.view_pager)
        val pageText: TextView = rootView.findViewById(R.id.tv_page)

        /**
         * The pager height is screen width times 14/25 in integer math, so a 1080 px wide screen
         * gives 15120 / 25 = 604 px.
         */
        fun bind(model: VideoImageModel) {
            viewPager.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenWidth() * 14 / 25
                )
            // A new pager adapter is made on every bind, and the cast means the row only works
            // inside a BaseActivity, whose fragment manager serves the pages.
            viewPager.adapter = ProductPagerAdapter(
                (rootView.context as BaseActivity).supportFragmentManager,
                model.mediaList,
                MediaPreviewListener(this, model)
            )
            // The counter starts on the first page, and the total is the size of the media list.
            pageText.text = "1/${model.mediaList?.size}"

            // The indicator listener gets both this holder and the model, so it can reach pageText
            // and the media list when the page changes.
            viewPager.addOnPageChangeListener(PageIndicatorListener(this, model))
        }
    }

    /** 用户基本标签 **/
    class PersonLabelViewHolder(view: View, listener: HomeItemListener?) : RecyclerView.ViewHolder(view) {

        var rootView = view
        var listener = listener
        /**
         * Filled by bind and stays null until the first bind; OptionClickListener reads it through
         * the holder reference.
         */
        var model: PersonLabelModel? = null

        val avatarView: ImageView = rootView.findViewById(R.id.iv_avatar)
        val nicknameView: TextView = rootView.findViewById(R.id.tv_nickname)
        val summaryView: TextView = rootView.findViewById(R.id.tv_summary)
        val tagView: TextView = rootView.findViewById(R.id.tv_tag)
        val creditLevelView: TextView = rootView.findViewById(R.id.tv_credit_level)
        val followView: TextView = rootView.findViewById(R.id.tv_follow)

        init {
            // The listener is made once per holder and receives the holder itself, so it always
            // sees whichever model the latest bind stored.
            followView.setOnClickListener(OptionClickListener(this))
        }

        fun bind(model: PersonLabelModel) {
            this.model = model

            Glide.with(rootView.context)
                .load(model.avatarUrl)
                .circleCrop()
                .placeholder(R.drawable.icon_default_avatar)
                .into(avatarView)

            nicknameView.text = model.nickname
            summaryView.text = model.summary

            // Tags are joined with a trailing space, so ["a","b"] becomes "a b "; a null or empty
            // list leaves the builder empty and hides the tag view.
            val tags = StringBuilder()
            (model.tags ?: arrayListOf()).forEach {
                tags.append(it).append(" ")
            }
            if (tags.isEmpty()) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.text = tags.toString()
            }

            creditLevelView.text =
                rootView.context.getString(R.string.credit_level_format, model.creditLevel)

            // On the signed-in user's own profile the follow button is hidden entirely.
            if (model.userId == AccountUtils.getUserId()) {
                followView.visibility = View.GONE
            } else {
                followView.visibility = View.VISIBLE
                // A null isFollowed counts as not followed and shows the follow style.
                if (model.isFollowed == true) {
                    followView.background =
                        ContextCompat.getDrawable(rootView.context, R.drawable.solid_theme_corner_unfollow)
                    followView.text = rootView.resources.getString(R.string.unfollow)
                } else {
                    followView.background =
                        ContextCompat.getDrawable(rootView.context, R.drawable.solid_theme_corner_follow)
                    followView.text = rootView.resources.getString(R.string.follow)
                }
            }
        }
    }

    /** 个人描述 **/
    class PersonIntroViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rootView = view

        val titleView: TextView = rootView.findViewById(R.id.tv_title)
        val contentView: TextView = rootView.findViewById(R.id.tv_content)

        /**
         * The title text depends on whether the intro belongs to the signed-in user.
         */
        fun bind(model: PersonIntroModel) {
            titleView.text =
                if (AccountUtils.getUserId() == model.userId) rootView.context.getString(R.string.my_intro)
                else rootView.context.getString(R.string.intro)
            // 文章描述默认最多4行
            contentView.setTag(R.id.expand_text_view, false)
            AppUtils.setExpandableText(contentView, 4, model.intro, 0)

            // A new click listener replaces the old one on each bind, so it always holds the
            // current model.
            contentView.setOnClickListener(ProductItemClickListener(this, model))
        }
    }

    /** 个人地址 **/
    class MyLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var rootView = view
        val mapContainer: RelativeLayout = rootView.findViewById(R.id.map_container)
        val titleView: TextView = rootView.findViewById(R.id.tv_title)

        /**
         * Outside HomePageActivity only the title is set, and no map is shown.
         */
        fun bind(model: MyLocationModel) {
            titleView.text =
                if (AccountUtils.getUserId() == model.userId) rootView.context.getString(R.string.my_location_address)
                else rootView.context.getString(R.string.location_address)

            if (rootView.context is HomePageActivity) {
                // The activity owns one map view that this row takes over, so it can sit in only
                // one container at a time.
                val mapView = (rootView.context as HomePageActivity).mapView
                mapView?.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rootView.context.resources.getDimensionPixelOffset(R.dimen.dp_150)
                    )
                mapView?.run {
                    // A View may have only one parent, and addView throws IllegalStateException
                    // for a child that is still attached, so the map is detached from its old
                    // parent first.
                    if (this.parent != null) {
                        (this.parent as ViewGroup).removeView(this)
                    }
                }
                mapContainer.addView(mapView)

                val aMap = mapView?.map
                // The location style refreshes every 2000 ms. The camera target below is a LatLng
                // only when both coordinates are present, and null otherwise.
                aMap?.setMyLocationStyle(MyLocationStyle().interval(2000).myLocationType(1))
                // 修改地图中心点
                aMap?.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.builder()
                            .zoom(15.0f)
                            .target(model.latitude?.let { latitude ->
                                model.longitude?.let { longitude -> LatLng(latitude, longitude) }
                            })
                            .build()
                    )
                )
                // 标点对象
                // 显示弹框
                var marker: Marker? = null
                // Only latitude is checked, but longitude is cast to Double as well, so it must be
                // non-null whenever latitude is.
                if (null != model.latitude) {
                    marker = aMap?.addMarker(createMarkerOptions(LatLng(model.latitude as Double, model.longitude as Double), model.address))
                    // The info window opens at once and shows the fixed title and the address
                    // snippet.
                    marker?.showInfoWindow()
                }
                // 点击标点回调
                aMap?.setOnMarkerClickListener(MarkerClickListener(this, model))
                // Both map callbacks are set again on each bind, with this holder and the latest
                // model.
                aMap?.setOnInfoWindowClickListener(InfoWindowClickListener(this, model))
            }
        }

        /**
         * Builds a visible marker at the given position, with a fixed title, the address as its
         * snippet and the locate icon.
         */
        private fun createMarkerOptions(latLng: LatLng, address: String?): MarkerOptions {
            val markerOptions = MarkerOptions()
            markerOptions.title("当前位置")
            markerOptions.position(latLng)
            markerOptions.snippet(address)
            markerOptions.visible(true)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate))
            return markerOptions
        }
    }

    /** 兴趣清单标题 **/
    class ProductListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** 兴趣清单列表 **/
    class ProductViewHolder(view: View, listener: HomeItemListener?) : RecyclerView.ViewHolder(view) {

        /**
         * Assigned only when the model has a product; ProductClickListener reads it through the
         * holder.
         */
        var model: ProductListModel? = null
        var rootView = view
        var listener = listener

        val imageView: ImageView = rootView.findViewById(R.id.iv_image)
        val titleView: TextView = rootView.findViewById(R.id.tv_title)
        val subtitleView: TextView = rootView.findViewById(R.id.tv_subtitle)
        val priceView: TextView = rootView.findViewById(R.id.tv_price)
        val rebateView: TextView = rootView.findViewById(R.id.tv_rebate)
        val locationView: TextView = rootView.findViewById(R.id.tv_location)
        val avatarView: ImageView = rootView.findViewById(R.id.iv_avatar)
        val nicknameView: TextView = rootView.findViewById(R.id.tv_nickname)
        val salesView: TextView = rootView.findViewById(R.id.tv_sales)
        val tagContainer: FlexboxLayout = rootView.findViewById(R.id.tag_container)

        init {
            // The root click listener is attached once and reads the model field when tapped, so
            // no per-bind wiring is needed.
            rootView.findViewById<View>(R.id.root_view).setOnClickListener(ProductClickListener(this))
        }

        fun bind(model: ProductListModel) {
            // With no product, bind returns without touching any view, so the views and the model
            // field keep whatever the previous item set.
            if (model.product != null) {
                this.model = model

                Glide.with(imageView.context)
                    .load(model.product?.picUrl)
                    .placeholder(R.drawable.icon_default_homepage)
                    .into(imageView)

                titleView.text = model.product?.name
                subtitleView.text = model.product?.typeName
                // The price is the formatted value with a currency sign in front and a unit after
                // it; the rebate gets only the unit.
                priceView.text = "¥${AppUtils.formatFloat(model.product?.price)}元"
                rebateView.text = "${AppUtils.formatFloat(model.product?.commission)}元"
                locationView.text = model.product?.location

                Glide.with(avatarView.context)
                    .load(model.product?.publisher?.iconUrl)
                    .placeholder(R.drawable.icon_default_avatar)
                    .circleCrop()
                    .into(avatarView)
                nicknameView.text = model.product?.publisher?.nickName

                // A present saleVolume is passed as a String and a missing one as the Int 0, so
                // the format placeholder has to accept both.
                salesView.text =
                    rootView.resources.getString(R.string.product_sales_format, model.product?.saleVolume?.toString() ?: 0)

                // A recycled holder still has the previous product's tag views, so they are
                // cleared before the new tags are added.
                tagContainer.removeAllViews()
                (model.product?.tagObjs ?: arrayListOf()).forEach {
                    tagContainer.addView(createTagView(it))
                }
            }
        }

        /**
         * Builds a centred grey 10sp label with a dp_5 right margin for the flex layout; a null
         * TagInfo gives a label with no text.
         */
        fun createTagView(it: TagInfo?): TextView {
            val textView = TextView(rootView.context)
            textView.background = ContextCompat.getDrawable(rootView.context, R.drawable.solid_product_tag)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(rootView.context, R.color._5E5E5E))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            textView.text = it?.tagName

            val paramsTextView = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            paramsTextView.rightMargin = rootView.context.resources.getDimensionPixelOffset(R.dimen.dp_5)
            textView.layoutParams = paramsTextView

            return textView
        }
    }

    /** 默认图片 **/
    class DefaultImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** 分隔线 **/
    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Uses RecyclerView layout params because the parent is the RecyclerView: full width,
         * dp_dot_5 tall, dp_15 inset on each side, filled with a light grey.
         */
        init {
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                view.resources.getDimensionPixelOffset(R.dimen.dp_dot_5)
            )
            layoutParams.leftMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            layoutParams.rightMargin = view.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            view.layoutParams = layoutParams
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color._DEDEDE))
        }
    }
}
