package com.android.tbding.module.product.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.tbding.R

import app.lifecycle.BaseActivity
import com.android.tbding.module.product.fragment.ProductCommentFragment

class ProductCommentActivity : BaseActivity()
{
    companion object ProductCommentLauncher
    {
        fun launch(context: Context?, id: Long?)
        {
            val intent = Intent(context, ProductCommentActivity::class.java)
            val bundle = Bundle()
            // A null id is stored as -1, so "product_id" is always present in the extras passed to
            // the fragment.
            bundle.putLong("product_id", id ?: -1)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    var commentFragment: ProductCommentFragment? = null

    fun init()
    {
        commentFragment = ProductCommentFragment.newInstance(intent.extras)
        // If newInstance yields no fragment, nothing is added and the container stays empty.
        val fragment = commentFragment ?: return
        with(supportFragmentManager.a())
        {
            b(R.id.fl_container, fragment, "fragment_product_comment")
            b()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_frame_container)
        setTitle(R.string.product_comment)
        setTitleLeftIcon(R.drawable.icon_back_black)
        titleView.setListener(ProductCommentFinisher(this))
        init()
    }
}
