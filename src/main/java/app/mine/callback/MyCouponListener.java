/*
 * Toolbar action handler for the coupon screen. onPrepare only closes the screen. onRelease picks
 * the coupon whose selTag is 0, posts it on the default EventBus, then closes the screen.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import app.lifecycle.Typed;

import com.android.tbding.module.mine.activity.MyCouponActivity;
import com.android.tbding.module.mine.model.CouponDetailModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponListener extends BaseActionHandler {
    public final MyCouponActivity activity;

    public MyCouponListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Every item is cast to CouponDetailModel, so the adapter must hold only coupon models
        // here.
        List<Typed> resultList = MyCouponActivity.getCouponFragment(activity).getAdapter().getItems();
        CouponDetailModel selectedCoupon = null;
        for (Typed item : resultList) {
            CouponDetailModel model = (CouponDetailModel) item;
            // Only the first match counts. Later items with selTag 0 are ignored.
            if (model.getSelTag() == 0) {
                selectedCoupon = model;
                break;
            }
        }
        if (selectedCoupon != null) {
            EventBus.getDefault().post(selectedCoupon);
        } else {
            // When nothing matches, a new empty CouponDetailModel is posted, so subscribers get an
            // event either way.
            CouponDetailModel model = new CouponDetailModel();
            EventBus.getDefault().post(model);
        }
        this.activity.finish();
    }
}
