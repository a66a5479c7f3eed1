/*
 * Runs the launch screen and the first-run guide. onCreate lays out the screen and asks for
 * storage, location and camera permissions, with SplashPermissionCallback as the callback. init
 * picks the path from two shared-preference flags. Without the policy flag it shows the policy
 * dialog. Otherwise checkGuide shows the three-page guide once or goes straight to MainActivity.
 */
package com.android.tbding.module.splash.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import app.lifecycle.BaseActivity
import app.splash.adapter.SplashPagerAdapter
import app.splash.callback.SplashClickListener
import app.splash.callback.SplashPageChangeListener
import app.splash.callback.SplashPermissionCallback
import app.splash.callback.SplashPolicyListener
import app.module.splash.model.SplashPage as GuidePage
import app.policy.PolicyDialog
import app.common.util.SpUtils
import com.android.tbding.R
import com.android.tbding.module.main.activity.MainActivity

/**
 * 启动页, 引导页
 */
class SplashActivity : BaseActivity() {

    fun init() {
        // Defaults to false, so a first launch shows the policy dialog; this class never writes
        // the flag.
        val policyChecked = SpUtils.get(this, "extra_splash_policy", false) as Boolean
        if (!policyChecked) {
            showPolicyDialog()
        } else {
            checkGuide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenLayout(R.layout.activity_splash)
        initViews()
        requestPermissions()
    }

    /**
     * Asks for one entry from each of the storage, location and camera groups at once; the outcome
     * goes to SplashPermissionCallback.
     */
    fun requestPermissions() {
        PermissionRequest.of(this).apply {
            setPermissions(
                PermissionGroups.STORAGE[1],
                PermissionGroups.LOCATION[0],
                PermissionGroups.CAMERA[0]
            )
            setCallback(SplashPermissionCallback(this@SplashActivity))
            request()
        }
    }

    fun checkGuide() {
        // Defaults to false, so the guide shows on first run; showGuide sets the flag, so later
        // launches go directly to MainActivity.
        val guideShown = SpUtils.get(this, "extra_splash_guide", false) as Boolean
        if (!guideShown) {
            showGuide()
        } else {
            goMain()
        }
    }

    fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen, so pressing back from the main screen does not
        // return here.
        finish()
    }

    fun showPolicyDialog() {
        val dialog = PolicyDialog.newInstance(SplashPolicyListener(this))
        dialog.show(supportFragmentManager, "")
    }

    fun showGuide() {
        findViewById<ImageView>(R.id.ic_splash)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.indicator_bg)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.indicator)!!.visibility = View.VISIBLE
        // There are three guide pages, each with a title, a two-line description and a drawable,
        // shown in this order.
        val pages: ArrayList<GuidePage> = ArrayList()
        GuidePage().apply {
            title = "便捷"
            description = "线上一目了然，足不出户，\n了解更多优惠产品"
            image = R.drawable.icon_splash_one
        }.let {
            pages.add(it)
        }
        GuidePage().apply {
            title = "安全"
            description = "给你提供稳定安全的平台环境，\n保障信息安全"
            image = R.drawable.icon_splash_two
        }.let {
            pages.add(it)
        }
        GuidePage().apply {
            title = "省钱"
            description = "各种代金券\n佣金超划算"
            image = R.drawable.icon_splash_three
        }.let {
            pages.add(it)
        }
        findViewById<ViewPager>(R.id.view_pager)!!.adapter =
            SplashPagerAdapter(supportFragmentManager, pages, null)
        findViewById<TextView>(R.id.tv_enter)!!.setOnClickListener(SplashClickListener(this))
        findViewById<ViewPager>(R.id.view_pager)!!.addOnPageChangeListener(
            SplashPageChangeListener(this)
        )
        // The flag is saved as soon as the guide is shown, not when the user leaves it, so
        // quitting mid-guide still skips it next time.
        SpUtils.put(this, "extra_splash_guide", true)
    }
}
