/*
 * Hosts the product comment list. launch stores the product id in the extras, and onCreate sets up
 * the title bar before init places a CommentListFragment built from those same extras into the
 * frame container.
 */
package com.android.tbding.module.product.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.tbding.R

import app.lifecycle.BaseActivity
import app.product.detail.CommentListFragment
import app.product.detail.click.ProductCommentFinisher

class ProductCommentActivity : BaseActivity()
{
    companion object ProductCommentLauncher
    {
        fun launch(context: Context?, id: Long?)
        {
            val intent = Intent(context, ProductCommentActivity::class.java)
            val bundle = Bundle()
            // A null id is stored as -1, so product_id is always present in the extras.
            bundle.putLong("product_id", id ?: -1)
            intent.putExtras(bundle)
            // A null context skips the start without any error.
            context?.startActivity(intent)
        }
    }

    var commentFragment: CommentListFragment? = null

    fun init()
    {
        // The fragment is kept in commentFragment; if the factory yields null, nothing is added.
        commentFragment = CommentListFragment.factory.newInstance(intent.extras)
        val fragment = commentFragment ?: return
        with(supportFragmentManager.beginTransaction())
        {
            replace(R.id.fl_container, fragment, "fragment_product_comment")
            // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at
            // the cost of losing it if the activity is then restored.
            commitAllowingStateLoss()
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
