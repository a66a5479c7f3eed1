package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import app.lifecycle.Typed;

import com.android.tbding.module.mine.activity.MyCouponActivity;
import com.android.tbding.module.mine.model.CouponDetailModel;

import java.util.List;

import m.b.a.e_2;

public class MyCouponListener extends BaseActionHandler {
    public final MyCouponActivity activity;

    public MyCouponListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        activity.finish();
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        // Every item is cast to CouponDetailModel, so this list must hold only those.
        List<Typed> resultList = MyCouponActivity.getCouponFragment(activity).u().a();
        CouponDetailModel temp = null;
        for (Typed item : resultList) {
            CouponDetailModel model = (CouponDetailModel) item;
            // The first item with selTag 0 wins.
            if (model.getSelTag() == 0) {
                temp = model;
                break;
            }
        }
        if (temp != null) {
            e_2.a().a(temp);
        } else {
            CouponDetailModel model = new CouponDetailModel();
            e_2.a().a(model);
        }
        this.activity.finish();
    }
}
