/*
 * Shows the invite-a-friend screen, with the current user's avatar and nickname and a share image
 * that can be posted to WeChat. onCreate creates the WeChat API handle, fills the profile views,
 * wires the share button and starts loadShareContent, whose result goes to an
 * InviteFriendQrConsumer built around this activity. The callback classes all receive this
 * activity, and sendToWeChat does nothing until shareBitmap holds an image.
 */
package com.android.tbding.module.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.android.tbding.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.lifecycle.BaseActivity
import app.mine.callback.ErrorIgnoreConsumer
import app.mine.callback.InviteFriendBitmapTarget
import app.mine.callback.InviteFriendClickListener
import app.mine.callback.InviteFriendFinishTask
import app.mine.callback.InviteFriendQrConsumer
import app.mine.remote.ShareRepository
import app.common.util.AccountUtils
import app.common.util.BitmapUtils
import app.common.util.LoadingDialog
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InviteFriendActivity : BaseActivity() {
    companion object InviteFriendLauncher
    {
        // Starts the screen with a bare intent and no extras, so everything it shows comes from
        // the stored account and the share request.
        fun launch(ctx: Context)
        {
            Intent(ctx, InviteFriendActivity::class.java).let {
                ctx.startActivity(it)
            }
        }
    }

    /**
     * Source of the share information requested in loadShareContent.
     */
    val loader = ShareRepository()

    /**
     * Stays null until onCreate runs, and every use goes through ?. so a missing handle skips the
     * send silently.
     */
    var wxApi: IWXAPI? = null

    /**
     * Image posted by sendToWeChat; while it is null, that method returns without building a
     * request.
     */
    var shareBitmap: Bitmap? = null

    /**
     * Decodes url as a Bitmap through Glide and hands the result to an InviteFriendBitmapTarget
     * made with this activity; Glide.with(this) ties the load to this activity's lifecycle.
     */
    fun fetchBitmap(url: String?)
    {
        val builder = Glide.with(this).asBitmap()
        builder.load(url)
        builder.into(InviteFriendBitmapTarget(this))
    }

    fun sendToWeChat(scene: String?)
    {
        if (shareBitmap == null)
        {
            return
        }
        val imageObject = WXImageObject(shareBitmap)
        val message = WXMediaMessage()
        message.mediaObject = imageObject

        // The thumbnail is a 20 by 20 scaled copy of the full image, so its byte array stays small
        // whatever size the shared bitmap has.
        val thumbBmp = Bitmap.createScaledBitmap(shareBitmap as Bitmap, 20, 20, true)
        message.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        // Appending the current time in milliseconds gives each request its own transaction id.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message

        // Only the exact value channel_circle posts to the timeline; any other scene, null
        // included, sends to a single chat.
        if ("channel_circle" == scene)
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }else
            req.scene = SendMessageToWX.Req.WXSceneSession

        wxApi?.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_invite_friend)
        setTitle(R.string.invite_friend)

        setTitleLeftIcon(R.drawable.icon_back_black)
        titleView.setListener(InviteFriendFinishTask(this))

        // Passing true asks the SDK to check the app signature, and registerApp runs only when a
        // non-null API object comes back.
        wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true)
            ?.apply {
                registerApp("YOUR_WECHAT_APP_ID")
            }

        //设置用户信息
        val user = AccountUtils.getUserInfo()
        val iv_avatar = findViewById<ImageView>(R.id.iv_avatar)
        val tv_nickname = findViewById<TextView>(R.id.tv_nickname)
        // Login type 3 takes the WeChat avatar and nickname; an empty, null or other type uses the
        // account's own icon and nickname. Both loads crop to a circle and show the default avatar
        // until the image arrives.
        if (!TextUtils.isEmpty(user.loginType) && "3" == user.loginType)
        {
            Glide.with(this).load(user.headimgurl).circleCrop().placeholder(R.drawable.icon_default_avatar).into(iv_avatar)
            tv_nickname.text = user.wechatNick
        } else
        {
            Glide.with(this).load(user.iconUrl).circleCrop().placeholder(R.drawable.icon_default_avatar).into(iv_avatar)
            tv_nickname.text = user.nickName
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener(InviteFriendClickListener(this))
        loadShareContent()
    }

    /**
     * Shows the loading dialog, fetches share info on the io scheduler and delivers it on the main
     * thread to InviteFriendQrConsumer, with errors going to ErrorIgnoreConsumer. The returned
     * Disposable is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    fun loadShareContent()
    {
        LoadingDialog.show(this)
        loader.getShareInfo()
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteFriendQrConsumer<Any>(this), ErrorIgnoreConsumer.INSTANCE)
    }
}
