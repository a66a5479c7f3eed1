/*
 * Shows one product's detail as a list of typed rows and lets the user open the publisher's page,
 * chat with the publisher or order the product. onCreate reads product_id from the arguments,
 * createPresenter supplies a ProductLoader, and onProductLoaded turns the returned ProductModel
 * into rows that it passes to onDataLoaded. Ordering goes through presenter4 instead: placeOrder
 * shows host loading, and either onOrderAdded or showOrderError hides it, with success offering a
 * confirm dialog. publisherId is filled only by onProductLoaded, so startPrivateChat before a load
 * passes null.
 */
package app.product.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.android.tbding.R
import com.android.tbding.TbdApplication
import com.android.tbding.base.BaseListFragment
import com.android.tbding.module.login.SmsLoginActivity
import com.android.tbding.module.mine.activity.HomePageActivity
import com.android.tbding.module.product.activity.ProductCommentActivity
import com.android.tbding.module.product.activity.ProductDetailActivity
import com.android.tbding.module.product.model.AddOrderModel
import com.android.tbding.module.product.model.CommentModel
import com.android.tbding.module.product.model.ProductModel
import com.netease.nim.uikit.api.NimUIKit
import app.common.util.AccountUtils
import app.common.util.ToastUtils
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.ConfirmDialog
import app.lifecycle.OnItemActionListener
import app.lifecycle.Typed
import app.product.item.CommentItem
import app.product.item.CountItem
import app.product.item.HeaderItem
import app.product.item.LocationItem
import app.product.item.PublisherProductItem
import app.product.item.SpacerItem
import app.product.item.TextItem
import app.product.list.click.ProductDetailAdapter
import app.product.listener.ProductActionListener
import app.product.presenter.OrderView
import app.product.presenter.ProductDetailPresenter

/**
 * 产品详情Fragment
 */
class ProductDetailFragment : BaseListFragment(), OrderView, ProductActionListener {

    /**
     * Null until onCreate runs; after that it is -1 when the arguments lack product_id, and null
     * when there are no arguments.
     */
    var productId : Long? = null
        private set
    /**
     * Publisher id as a string, set in onProductLoaded and read by startPrivateChat.
     */
    private var publisherId : String? = null
    /**
     * Built when the fragment is constructed, with this fragment passed as both arguments; it
     * handles ordering only, while list loading goes through the ProductLoader from
     * createPresenter.
     */
    var presenter4 = ProductDetailPresenter(this,this)
        private set

    companion object{
        /**
         * The bundle becomes the arguments unchanged; onCreate expects a Long under product_id.
         */
        fun newInstance(bundle: Bundle?): ProductDetailFragment{
            val fragment = ProductDetailFragment()
            fragment.arguments = bundle
            return  fragment
        }
    }

    override fun initContent(inflater: LayoutInflater?) {
        hideTitleDivider()
    }

    override fun createAdapter(): BaseRecyclerAdapter<Typed> {
        return ProductDetailAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate; placeOrder and onCommentsTitleClick both send this value as it stands.
        productId = this.arguments?.getLong("product_id",-1L)
    }

    override fun createPresenter(): OnItemActionListener {
        return ProductLoader(this)
    }

    /**
     * A null model still sends an empty list to onDataLoaded and null to updateBottomView. A model
     * with a picUrl, a description and 5 comments yields 11 rows: header, publisher, spacer,
     * location, spacer, text, spacer, count and 3 comment rows.
     */
    override fun onProductLoaded(productModel: ProductModel?) {
        val list = ArrayList<Typed>()

        productModel?.apply {
            // The header row is added only for a non-empty picUrl, and the whole string goes into
            // setTitle.
            if (!picUrl.isNullOrEmpty()){
                val header = HeaderItem()
                header.setTitle(picUrl)
                list.add(header)
            }

            val productItem = PublisherProductItem()
            // Publisher fields are read null-safely, so a missing publisher leaves id, name and
            // avatar null on the row.
            productItem.setPublisherId(publisher?.id)
            productItem.setTitle(name)
            productItem.setPublisherName(publisher?.nickName)
            productItem.setSubtitle(typeName)
            productItem.setTags(tagObjs)
            productItem.setPrice(price)
            productItem.setCommission(commission)
            productItem.setAvatarUrl(publisher?.iconUrl)
            productItem.setSaleVolume(saleVolume)
            list.add(productItem)

            // SpacerItem entries sit between blocks; the comment block adds its own before the
            // count row.
            list.add(SpacerItem())

            val locationItem = LocationItem()
            locationItem.setLatitude(latitude)
            locationItem.setLongitude(longitude)
            locationItem.setPublisherId(publisherId?.toString())
            locationItem.setAddress(location)
            // Stores the same id string that the location row gets, so startPrivateChat can use it
            // later.
            this@ProductDetailFragment.publisherId = publisherId?.toString()
            list.add(locationItem)

            list.add(SpacerItem())

            // A null description adds no row, but an empty string still adds a text row.
            description?.let {
                val textItem = TextItem()
                textItem.setText(it)
                list.add(textItem)
            }

            if (!commentList.isNullOrEmpty()){
                list.add(SpacerItem())

                val countItem  = CountItem()
                countItem.setCount(commentTotalPage)
                list.add(countItem)

                // At most the first 3 comments become rows: 5 comments give 3 rows, and 2 give 2.
                val models : List<CommentModel>? = if (commentList?.size ?: 0 > 3){
                    commentList?.subList(0, 3)
                } else{
                    commentList
                }

                models?.forEach {
                    val commentItem  = CommentItem()
                    commentItem.setComment(it)
                    list.add(commentItem)
                }

            }

        }

        onDataLoaded(list)
        // The detail is shown as a single page, so load-more is closed right after the rows are
        // set.
        mRefreshLayout.finishLoadMoreWithNoMoreData()

        // The bottom view is updated only when the host is a ProductDetailActivity; any other host
        // gets no update.
        if (context is ProductDetailActivity){
            (context as ProductDetailActivity).updateBottomView(productModel?.publisher?.id?.toString())
        }

    }

    override fun onCommentsTitleClick() {
        ProductCommentActivity.launch(context,productId)
    }

    override fun showError(message: String?) {
        // The message is ignored; any load error just shows the empty view.
        showEmptyView()
    }

    /**
     * A null userId does nothing; a logged-out user is sent to SMS login, opened for a result with
     * request code 1002.
     */
    override fun onPublisherClick(userId: Long?) {
        userId?.let {

            if (AccountUtils.isLoggedIn()) {
                HomePageActivity.Companion().start(context,it.toString())
            }
            else {
                val intent = Intent(TbdApplication.getAppContext(), SmsLoginActivity::class.java)
                startActivityForResult(intent, 1002)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 与发布者发起私聊
     */
    fun startPrivateChat(){
        // Before onProductLoaded runs, publisherId is still null and is passed as null.
        NimUIKit.startP2PSession(context, publisherId)
    }

    /**
     * 订购当前产品
     */
    fun placeOrder(){
        // The loading overlay stays up until onOrderAdded or showOrderError calls hideHostLoading.
        showHostLoading("\u4ea7\u54c1\u8ba2\u8d2d\u4e2d\uff0c\u8bf7\u7a0d\u7b49...")
        presenter4.addToCart(productId)
    }

    override fun onOrderAdded(order: AddOrderModel?) {
        hideHostLoading()
        ToastUtils.showShortToast(context,R.string.make_order_success)
        // Runs after the toast, so the dialog appears only once loading is hidden.
        promptOrderDetail(order)
    }

    override fun showOrderError(errorMsg: String?) {
        hideHostLoading()
        ToastUtils.showShortToastText(context,errorMsg)
    }

    /**
     * 提示是否跳转至订单详情
     */
    fun promptOrderDetail(order: AddOrderModel?){
        // The dialog appears only when the order and its orderId are non-null and the fragment
        // still has a fragmentManager; OrderDialogCallback receives both this fragment and the
        // order.
        order?.let {
            if (order.orderId != null){
                fragmentManager?.let {
                    ConfirmDialog.newInstance("\u662f\u5426\u8df3\u8f6c\u81f3\u8ba2\u5355\u8be6\u60c5\uff1f", OrderDialogCallback(this,order))
                        .show(it,"fragment_order_detail")
                }
            }

        }
    }
}
