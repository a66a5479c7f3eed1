/*
 * Lets the user buy a VIP plan and pay for it. onCreate styles the title, fills the header from
 * cached user info, loads the plan list, and registers for events; the list reports taps to
 * onItemClick, while a coupon picked in MyCouponActivity arrives as an event. openNow asks
 * VipRepository for the amount due for the chosen plan and coupon, startPay builds a PayDialog
 * whose choice creates an order through OrderHttpUtil, and onPayParam uses payType to start either
 * the background pay task or a WeChat PayReq. A PaySuccessEvent closes the screen.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.model.CouponDetailModel;
import com.android.tbding.module.mine.model.OrderPayParam;
import com.android.tbding.module.mine.model.VipAmountModel;
import com.android.tbding.module.mine.model.VipListModel;
import com.android.tbding.module.mine.model.WeChatOrderParam;
import com.android.tbding.module.mine.view.CouponRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.app.common.event.PayCloseEvent;
import app.lifecycle.BaseActivity;
import app.velbetix.PayDialog;
import app.login.data.PaySuccessEvent;
import app.mine.callback.OpenVipBackCallback;
import app.mine.callback.OpenVIPPayResultHandler;
import app.mine.callback.OpenVipPayTask;
import app.mine.callback2.OrderHttpUtil;
import app.mine.remote.VipRepository;
import app.mine.vip.VipItemClickCallback;
import app.common.util.AccountUtils;
import app.common.util.DateUtils;
import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVIPActivity extends BaseActivity
        implements OrderHttpUtil.OrderPayCallback, VipItemClickCallback{

    /**
     * Source of the plan list and the amount calculation; both calls are composed with
     * bindToLifecycle and observed on the main thread.
     */
    public VipRepository presenter = new VipRepository();

    public TextView tvDate;
    public TextView tvSelectCoupon;

    public CouponRecyclerView recyclerView;

    /**
     * Replaced by each successful initData reply; onItemClick changes the selected flag on these
     * same objects and passes the list back to the recycler view.
     */
    public List<VipListModel> vipList;

    /**
     * Null until a plan is chosen; onItemClick sets it back to null when the chosen plan is tapped
     * again.
     */
    public VipListModel selectedVip;

    /**
     * Kept only for coupons with a non-empty id and positive value, since onSelCouponEvent clears
     * it otherwise.
     */
    public CouponDetailModel selectedCoupon;

    public IWXAPI wxApi;                           // 微信api

    /**
     * 0 until a pay option is chosen. Set to 3 or 4 before the order request so onPayParam
     * can route the reply.
     */
    public int payType = 0;
    public PayDialog actionSheet;

    /**
     * Passed this activity; receives results from the worker thread started in
     * startAlipayInBackground.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new OpenVIPPayResultHandler(this);

    /**
     * Set from the order reply in onPayParam just before the pay task starts.
     */
    public String orderInfo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before initView, which reads tvDate and looks up header
        // views.
        initFullScreenLayout(R.layout.layout_open_vip);

        setTitle(R.string.open_vip);
        setTitleLeftIcon(R.drawable.icon_back_white);
        setTitleContainerColor(ContextCompat.getColor(this, R.color.transparent));
        setTitleDividerColor(ContextCompat.getColor(this, R.color.transparent));
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        getTitleView().setListener(new OpenVipBackCallback(this));

        initView();
        initData();

        EventBus.getDefault().register(this);

        // The listener is set after initData is called, but initData's reply comes back
        // asynchronously, so taps still reach onItemClick.
        recyclerView.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //开通会员按钮
    @SuppressLint("CheckResult")
    public void openNow() {

        // A missing plan or a vipType below 1 stops here with a toast and no request.
        if (selectedVip == null || selectedVip.getVipType() < 1) {
            ToastUtils.showShortToast(OpenVIPActivity.this, "请选择会员VIP套餐");
            return;
        }

        // The loading dialog is dismissed in both the success and the error branch, so a failed
        // request does not leave it on screen.
        LoadingDialog.showLoading(this);
        presenter.getVipAmount(selectedVip, selectedCoupon).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    LoadingDialog.dismissLoading();
                    // Code 0 counts as success; with no coupon an empty couponId is passed on.
                    if (baseResponse.getCode() == 0) {
                        VipAmountModel item = baseResponse.getData();
                        String vipType = String.valueOf(selectedVip.getVipType());
                        String couponId = selectedCoupon == null ? "" : selectedCoupon.getId();
                        startPay(item, vipType, couponId);
                    } else {
                        ToastUtils.showShortToast(OpenVIPActivity.this, "加载失败");
                    }
                }, throwable -> {
                    LoadingDialog.dismissLoading();
                });
    }

    public void openVipContract() {
        Intent intent = new Intent(OpenVIPActivity.this, VipContractActivity.class);
        startActivity(intent);
    }

    // 优惠券列表
    public void selectCoupon() {
        // PROD_TYPE and PROD_COMMISSION go to the coupon list; SEL_COUPON is added only when a
        // coupon with an id is already chosen.
        Intent intent = new Intent(TbdApplication.getInstance(), MyCouponActivity.class);
        intent.putExtra("PROD_TYPE", "1");
        intent.putExtra("PROD_COMMISSION", 100000.f);
        if (selectedCoupon != null && selectedCoupon.getId() != null) {
            intent.putExtra("SEL_COUPON", selectedCoupon.getId());
        }
        startActivity(intent);
    }

    /**
     * Returns without building the dialog when the amount is null or no user id is stored.
     */
    public final void startPay(VipAmountModel item, String vipType, String couponId) {
        if (item == null) return;

        String userId = AccountUtils.getUserId();
        if (TextUtils.isEmpty(userId)) return;

        actionSheet = new PayDialog(OpenVIPActivity.this, R.style.ActionSheetDialogStyle);
        // Choice 3 orders with channel 1 and choice 4 with channel 2; payType is stored first so
        // onPayParam can route the reply, and choice 0 closes the screen.
        actionSheet.setListener(type -> {
            if (type == 3) {
                payType = type;
                OrderHttpUtil.createPayOrder(AccountUtils.getUserId(), item.getAmount(), 1, vipType, couponId, this::onPayParam);
            } else if (type == 4) {         // 微信支付
                payType = type;
                OrderHttpUtil.createPayOrder(AccountUtils.getUserId(), item.getAmount(), 2, vipType, couponId, this::onPayParam);
            } else if (type == 0) {
                finish();
            }
        });
    }

    @Override
    public void onPayParam(OrderPayParam param) {
        // payType 3 keeps the order string and runs the pay task off the main thread; payType 4
        // goes to WeChat; with payType 0 the reply is ignored.
        if (payType == 3) {
            orderInfo = param.getOrderInfo();
            startAlipayInBackground();
        } else if (payType == 4) {
            payWithWeChat(param.getWechatOrder());
        }
    }

    /**
     * Toggles the plan whose vipType matches and clears all others. Example: with plan A selected,
     * tapping A deselects it and selectedVip becomes null; tapping B selects B and deselects A.
     */
    @Override
    public void onItemClick(VipListModel item, int position) {
        if (item == null || vipList == null || vipList.isEmpty()) return;

        for (VipListModel model : vipList) {
            if (model.getVipType() == item.getVipType()) {
                model.setSelected(!model.getSelected());
                selectedVip = model.getSelected() ? model : null;
            } else {
                model.setSelected(false);
            }
        }

        // The getSelected check hides the saving line when selectedVip still points at a plan that
        // was just cleared, as happens when no list entry matches the tapped vipType.
        if (selectedVip != null && selectedVip.getSaveAmount() != null && selectedVip.getSelected()) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText("开通会员 预计可省" + selectedVip.getSaveAmount() + "元");
        } else {
            tvDate.setVisibility(View.GONE);
        }

        recyclerView.setVipList(vipList);
    }

    /**
     * Creates the WeChat API with the app id shared from ConfirmOrderActivity and copies the
     * server's order fields into a PayReq before sending it.
     */
    public final void payWithWeChat(WeChatOrderParam param) {
        wxApi = WXAPIFactory.createWXAPI(OpenVIPActivity.this, ConfirmOrderActivity.wxAppId);
        try {
            PayReq request = new PayReq();
            request.appId = ConfirmOrderActivity.wxAppId;
            request.partnerId = param.partnerid;
            request.prepayId = param.prepayid;
            request.nonceStr = param.noncestr;
            request.timeStamp = param.timestamp;
            request.packageValue = param.mPackage;
            request.sign = param.sign;
            request.extData = "app data";
            Toast.makeText(OpenVIPActivity.this, "正在启动微信支付", Toast.LENGTH_SHORT).show();
            wxApi.sendReq(request);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(OpenVIPActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("CheckResult")
    public final void initData() {
        LoadingDialog.showLoading(this);
        presenter.getVipList().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    LoadingDialog.dismissLoading();
                    // A non-zero code hides the list, leaving vipList as it was.
                    if (baseResponse.getCode() == 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        vipList = baseResponse.getData();
                        recyclerView.setVipList(vipList);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    LoadingDialog.dismissLoading();
                });
    }

    public final void initView() {
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvAccount = findViewById(R.id.tv_account);

        UserInfo user = AccountUtils.getUserInfo();
        String mobile = user.getMobile();
        tvAccount.setText(mobile);

        String avatarUrl = user.getIconUrl();
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_default_avatar)
                .circleCrop();
        builder.into(ivAvatar);

        ImageView ivVip = findViewById(R.id.iv_vip);
        TextView tvOpen = findViewById(R.id.tv_open_now);

        // A current VIP gets the badge, a disabled grey open button, and the valid-until date when
        // one is stored; others get an enabled button and no date line.
        if (user.getIsVip() == 1) {
            ivVip.setVisibility(View.VISIBLE);
            tvOpen.setEnabled(false);
            tvOpen.setBackgroundColor(ContextCompat.getColor(this, R.color._DEDEDE));
            String vipDate = user.getVipValidDate();
            if (!TextUtils.isEmpty(vipDate)) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText("会员有效期至：" + DateUtils.formatDate(vipDate));
            }
        } else {
            ivVip.setVisibility(View.GONE);
            tvOpen.setEnabled(true);
            tvOpen.setBackground(ContextCompat.getDrawable(this, R.drawable.solid_theme_corner));
            tvDate.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSelCouponEvent(CouponDetailModel coupon) {

        if (coupon == null) return;

        selectedCoupon = coupon;

        int color;
        // A coupon with an empty id or a value of 0 or less counts as no coupon: the text is
        // cleared, the selection dropped and the grey color used.
        if (TextUtils.isEmpty(coupon.getId()) || coupon.getValue() <= 0) {
            tvSelectCoupon.setText("");
            selectedCoupon = null;
            color = ContextCompat.getColor(this, R.color._8E8E8E);
        } else {
            tvSelectCoupon.setText("¥ " + coupon.getValue());
            color = ContextCompat.getColor(this, R.color._EFA151);
        }
        tvSelectCoupon.setTextColor(color);
    }

    // 支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onWxPayEvent(PaySuccessEvent event) {
        // Posts PayCloseEvent before finishing so other screens subscribed to it can close as
        // well.
        EventBus.getDefault().post(new PayCloseEvent());
        finish();
    }

    // Runs the pay task for orderInfo on a worker thread; results arrive via handler
    public void startAlipayInBackground() {
        OpenVipPayTask task = new OpenVipPayTask(this);
        new Thread(task).start();
    }
}
