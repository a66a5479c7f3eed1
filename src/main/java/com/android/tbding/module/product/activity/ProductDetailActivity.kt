/*
 * Shows a product's detail screen, with a ProductDetailFragment filling the container and a bottom
 * bar for chatting and ordering. onCreate sets a full-screen layout with a transparent title bar
 * and creates a MapView. It then adds the fragment and wires the bar, and the lifecycle overrides
 * pass each event and the saved state on to the map. updateBottomView decides whether the bar
 * shows, and checkChatQuota keeps a per-day chat count in shared preferences.
 */
package com.android.tbding.module.product.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.amap.api.maps2d.MapView
import com.android.tbding.R

import app.lifecycle.BaseActivity
import app.product.detail.ProductDetailFragment
import app.product.detail.click.ChatClickListener
import app.product.detail.click.OrderClickListener
import app.product.detail.click.OrderConfirmClick
import app.product.detail.click.ProductDetailFinisher
import app.common.util.AccountUtils
import app.common.util.DateUtils
import app.common.util.SpUtils

class ProductDetailActivity : BaseActivity()
{
    companion object ProductDetailLauncher
    {
        fun launch(context: Context?, productId: Long?)
        {
            val intent = Intent(context, ProductDetailActivity::class.java)
            val bundle = Bundle()
            // A null id becomes -1 under product_id, the same key the comment screen uses.
            bundle.putLong("product_id", productId ?: -1)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    /**
     * Set by init; the private setter leaves it read-only to other classes.
     */
    var detailFragment: ProductDetailFragment? = null
        private set

    /**
     * Created in onCreate without being attached to a layout here; the overrides below forward
     * onPause, onResume, onSaveInstanceState and onDestroy to it.
     */
    var mapView: MapView? = null
        private set

    /**
     * Hides the bar when no user id is stored or when the viewer is the merchant. For example,
     * merchantId 42 with stored id 42 hides it, while 42 against 7 shows it. The container gets
     * new full-size params whose bottom margin is 0 when hidden and the dp_52 dimension when
     * shown, so the content ends above the bar.
     */
    fun updateBottomView(merchantId: String?)
    {
        val userId = AccountUtils.getUserId()
        if (TextUtils.isEmpty(userId) || merchantId == userId)
        {
            findViewById<ViewGroup>(R.id.bottom_view)!!.visibility = View.GONE
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            params.bottomMargin = 0
            findViewById<FrameLayout>(R.id.fl_container)!!.layoutParams = params
        } else
        {
            findViewById<ViewGroup>(R.id.bottom_view)!!.visibility = View.VISIBLE
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_52)
            findViewById<FrameLayout>(R.id.fl_container)!!.layoutParams = params
        }
    }

    fun init()
    {
        // The launch extras, including product_id, go to the fragment; if newInstance yields null,
        // nothing is added.
        detailFragment = ProductDetailFragment.newInstance(intent.extras)
        val fragment = detailFragment ?: return
        with(supportFragmentManager.beginTransaction())
        {
            replace(R.id.fl_container, fragment, "fragment_product_detail")
            commitAllowingStateLoss()
        }
    }

    fun initView()
    {
        findViewById<TextView>(R.id.tv_make_order)!!.setOnClickListener(OrderConfirmClick(this))
        findViewById<TextView>(R.id.tv_communicate)!!.setOnClickListener(ChatClickListener(this))
        findViewById<TextView>(R.id.tv_make_order)!!.setOnClickListener(OrderClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        initFullScreenLayout(R.layout.activity_product_detail)
        setTitle(R.string.product_detail)
        setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setTitleContainerColor(ContextCompat.getColor(this, R.color.title_transparent))
        setTitleDividerColor(ContextCompat.getColor(this, R.color.transparent))
        setTitleLeftIcon(R.drawable.icon_back_white)
        titleView.setListener(ProductDetailFinisher(this))

        mapView = MapView(this)
        // The map must get onCreate with the saved bundle before the other lifecycle calls that
        // are forwarded below.
        mapView?.onCreate(savedInstanceState)

        init()
        initView()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onPause()
    {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    // Non-VIP users may start five chats a day; the count is stored as "date,count"
    fun checkChatQuota(): Boolean
    {
        // A missing value defaults to the empty string, which splits into one element and takes
        // the reset branch below.
        val dayChat = SpUtils.get(this, "day_chat_time", "")
        if (dayChat != null)
        {
            val splitChat = dayChat.toString().split(",")
            if (splitChat.size > 1)
            {
                // For a non-VIP user on the same day, stored value today,3 becomes today,4 and
                // returns true, while today,5 stays as it is and returns false. VIP users pass
                // without the count changing.
                if (DateUtils.getTodayDate() == splitChat[0])
                {
                    if(!AccountUtils.getUserInfo().isVip())
                    {
                        if (splitChat[1].toInt() < 5)
                        {
                            SpUtils.put(this, "day_chat_time", DateUtils.getTodayDate() + "," + (splitChat[1].toInt() + 1))
                            return true
                        }
                        return false
                    }
                    return true
                }
                else
                {
                    // A value from an earlier day restarts the count at 1 for today, and that
                    // first chat is allowed.
                    SpUtils.put(this, "day_chat_time", DateUtils.getTodayDate() + ",1")
                    return true
                }
            }else
            {
                SpUtils.put(this, "day_chat_time", DateUtils.getTodayDate() + ",1")
                return true
            }
        }
        // Reached only if SpUtils.get returns null; nothing is written and the chat is allowed.
        return true
    }
}
