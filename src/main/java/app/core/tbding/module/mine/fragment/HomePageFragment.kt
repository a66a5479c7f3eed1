/*
 * Builds the scrollable profile page of one user as a typed item list for a home adapter. The user
 * id comes from the fragment arguments. The callbacks showHomePage, showProducts and the error
 * methods turn server models into header, person, location and product items and hand them to
 * onDataLoaded. showHomePage also passes the same data to a hosting HomePageActivity as an edit
 * model. Follow actions and any EmptyHolder event on the bus trigger reload, so the page is
 * rebuilt each time.
 */
package app.core.tbding.module.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.OnItemActionListener
import app.lifecycle.Typed
import app.home.adapter.HomeAdapter
import app.share.stub.EmptyHolder
import app.home.listener.HomeItemListener
import app.core.tbding.module.mine.model.DividerModel
import app.core.tbding.module.mine.model.EmptyMediaModel
import app.core.tbding.module.mine.model.LocationEntity
import app.core.tbding.module.mine.model.MyLocationModel
import app.core.tbding.module.mine.model.PersonIntroModel
import app.core.tbding.module.mine.model.PersonLabelModel
import app.core.tbding.module.mine.model.ProductHeaderModel
import app.core.tbding.module.mine.model.ProductListModel
import app.core.tbding.module.mine.model.VideoImageModel
import app.mine.remote.HomePageRepository
import app.mine.remote.HomePageView
import app.mine.remote.TypedRequestRepository
import app.common.util.ToastUtils
import com.android.tbding.R
import com.android.tbding.base.BaseListFragment
import com.android.tbding.module.mine.activity.HomePageActivity
import com.android.tbding.module.mine.model.EditPersonModel
import com.android.tbding.module.mine.model.HomePageModel
import com.android.tbding.module.mine.model.VideoModel
import com.android.tbding.module.product.activity.ProductDetailActivity
import com.android.tbding.module.product.model.ProductModel
import com.android.tbding.module.social.model.MediaModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : BaseListFragment(), HomePageView, HomeItemListener {
    val repository: HomePageRepository = HomePageRepository(this, this)
    var userId: String? = null
    /**
     * Sends follow and unfollow requests; see onFollowAction.
     */
    val interactor: TypedRequestRepository = TypedRequestRepository()
    companion object {
        fun newInstance(bundle: Bundle): HomePageFragment {
            val fragment = HomePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no user_id key; every model built below copies this
        // value.
        userId = arguments?.getString("user_id")
        // Registered here and unregistered in onDestroy, so the subscriber method gets events
        // between the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any EmptyHolder posted on the default bus is delivered on the main thread and causes a full
     * reload of the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: EmptyHolder) {
        reload()
    }

    /**
     * Item order is the media header, the person label and divider, an optional intro and divider,
     * and the location and divider. An optional product header follows, then a product item and
     * divider per product. Example: 2 videos, 1 image, a person with a profile and 3 products give
     * 14 items.
     */
    override fun showHomePage(data: HomePageModel) {
        val itemList: ArrayList<Typed> = ArrayList()
        // Without an adapter the data is dropped, and the edit model is not updated either.
        if (adapter == null) return
        val videoImageModel = VideoImageModel()
        // Falls back to an empty media item when there are neither videos nor images
        var headerItem: Typed = videoImageModel
        var mediaList: ArrayList<MediaModel>? = null
        // Videos go into the list first, each marked as video with its first frame as cover; plain
        // image URLs are appended after them.
        if (data.head?.videos?.isNotEmpty() == true) {
            mediaList = ArrayList()
            for (item in data.head?.videos ?: ArrayList<VideoModel>()) {
                mediaList.add(MediaModel().apply {
                    isVideo = true
                    url = item.videoUrl
                    cover = item.firstImageUrl
                })
            }
        }
        if (data.head?.images?.isNotEmpty() == true) {
            if (mediaList == null) {
                mediaList = ArrayList()
            }
            for (item in data.head?.images ?: ArrayList<String>()) {
                mediaList.add(MediaModel().apply {
                    url = item
                })
            }
        }
        // mediaList is still null when head, videos and images are all null or empty, which is the
        // case that swaps in the placeholder.
        if (mediaList != null && mediaList.isNotEmpty()) {
            videoImageModel.mediaList = mediaList
        } else {
            headerItem = EmptyMediaModel()
        }
        itemList.add(headerItem)
        // Without person data, the label and the intro are left out, along with their dividers.
        data.person?.let { personInfo ->
            PersonLabelModel().apply {
                avatarUrl = personInfo.iconUrl
                nickname = personInfo.nickName
                creditLevel = personInfo.creditLevel
                isFollowed = personInfo.isFllowed
                tags = personInfo.tags
                summary = personInfo.signature
                userId = this@HomePageFragment.userId
            }.run {
                itemList.add(this)
            }
            itemList.add(DividerModel())
            // A missing or empty profile skips the intro item and its divider.
            if (personInfo.profile?.isNotEmpty() == true) {
                PersonIntroModel().apply {
                    intro = personInfo.profile
                    userId = this@HomePageFragment.userId
                }.run {
                    itemList.add(this)
                }
                itemList.add(DividerModel())
            }
        }
        // The location item is added even when person is null; its coordinates and address are
        // then null.
        MyLocationModel().apply {
            userId = this@HomePageFragment.userId
            latitude = data.person?.latitude
            longitude = data.person?.longitude
            address = data.person?.location
        }.run {
            itemList.add(this)
        }
        itemList.add(DividerModel())
        // The product header appears only when the list is non-empty, and each product is followed
        // by its own divider.
        if (data.productList?.isNotEmpty() == true) {
            itemList.add(ProductHeaderModel())
            for (item in data.productList ?: ArrayList<ProductModel>()) {
                ProductListModel().apply {
                    product = item
                }.run {
                    itemList.add(this)
                }
                itemList.add(DividerModel())
            }
        }
        // The edit model is built after the list is handed over, from the same response.
        onDataLoaded(itemList)
        updateEditPage(data)
    }

    override fun onProductClick(productId: Long?) {
        ProductDetailActivity.launch(context, productId)
    }

    /**
     * Builds only product items and dividers, with no header, and passes them to onDataLoaded; a
     * null list gives an empty one.
     */
    override fun showProducts(products: List<ProductModel>?) {
        val itemList: ArrayList<Typed> = ArrayList()
        for (item in (products ?: ArrayList<ProductModel>())) {
            ProductListModel().apply {
                product = item
            }.run {
                itemList.add(this)
            }
            itemList.add(DividerModel())
        }
        onDataLoaded(itemList)
    }

    override fun initContent(inflater: LayoutInflater) {
        hideTitleDivider()
        setContentBackgroundColor(R.color.white)
    }

    /**
     * Does nothing unless the host is HomePageActivity. It collects videos, then images, into one
     * media list in the same way as showHomePage. Tags, profile and location are filled only when
     * non-empty, so otherwise those fields keep the model's defaults. The result replaces the
     * activity's personModel.
     */
    fun updateEditPage(data: HomePageModel) {
        if (activity is HomePageActivity) {
            EditPersonModel().apply {
                val mediaList = ArrayList<MediaModel>()
                if (data.head?.videos?.isNotEmpty() == true) {
                    for (video in data.head?.videos ?: ArrayList<VideoModel>()) {
                        MediaModel().apply {
                            url = video.videoUrl
                            cover = video.firstImageUrl
                            isVideo = true
                        }.let {
                            mediaList.add(it)
                        }
                    }
                }
                if (data.head?.images?.isNotEmpty() == true) {
                    for (image in data.head?.images ?: ArrayList<String>()) {
                        MediaModel().apply {
                            url = image
                        }.let {
                            mediaList.add(it)
                        }
                    }
                }
                if (mediaList.isNotEmpty()) {
                    this.mediaList = mediaList
                }
                if (data.person?.tags?.isNotEmpty() == true) {
                    tagList = data.person?.tags as ArrayList<String>
                }
                if (data.person?.profile?.isNotEmpty() == true) {
                    profile = data.person?.profile
                }
                // Coordinates are copied only when the address text is non-empty, even if latitude
                // and longitude are set.
                if (data.person?.location?.isNotEmpty() == true) {
                    LocationEntity().apply {
                        location = data.person?.location
                        longitude = data.person?.longitude
                        latitude = data.person?.latitude
                    }.let {
                        locationInfo = it
                    }
                }
            }.run {
                (activity as HomePageActivity).personModel = this
            }
        }
    }

    /**
     * Only stops the refresh and load-more indicators; the message is not shown.
     */
    override fun showProductError(msg: String?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Follows (type 1) or unfollows (type 2) the user of this page, then reloads it so the button
     * shows the new state. The request runs on the IO scheduler and the reload on the main thread.
     * Errors are only printed.
     */
    @SuppressLint("CheckResult")
    override fun onFollowAction(type: Int) {
        interactor.requestByType(type, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reload() }, { e -> e.printStackTrace() })
    }

    override fun showHomeError(msg: String?) {
        ToastUtils.showShortToast(context, msg)
        showEmptyView()
    }

    override fun createAdapter(): BaseRecyclerAdapter<Typed> {
        return HomeAdapter(this)
    }

    override fun createPresenter(): OnItemActionListener {
        return HomePagePresenter(this)
    }
}
