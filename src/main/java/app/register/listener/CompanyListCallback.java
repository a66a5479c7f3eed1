/*
 * Fills the company-name autocomplete from the server's company list. On code 0 the activity's
 * companyNames list is rebuilt from the names, and a new ArrayAdapter backed by that list is
 * attached to et_company_name. Any other code shows the server message, and code 10005 also opens
 * SmsLoginActivity for request 1002. On error the name list is emptied.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.CompanyInfo;
import com.android.tbding.module.register.PerfectCompanyActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyListCallback implements Observer<Response<List<CompanyInfo>>> {

    public final PerfectCompanyActivity activity;

    public CompanyListCallback(PerfectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<List<CompanyInfo>> response) {
        if (response.getCode() == 0) {
            Log.d(PerfectCompanyActivity.TAG, "查询公司列表成功。");

            List<CompanyInfo> companies = response.getData();
            // The list is cleared before refilling, so a repeated query replaces the names instead
            // of appending duplicates; an empty reply leaves the list empty.
            activity.companyNames.clear();
            for (CompanyInfo company : companies) {
                activity.companyNames.add(company.getName());
            }

            // ArrayAdapter keeps a reference to companyNames as its backing list, so later changes
            // to that list show up in this adapter.
            activity.companyAdapter = new ArrayAdapter<>(
                    activity,
                    android.R.layout.simple_list_item_1,
                    activity.companyNames);

            activity.et_company_name.setAdapter(
                    activity.companyAdapter);
            activity.companyAdapter.notifyDataSetChanged();

        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the shared name list is cleared here; no message is shown and the attached adapter
        // is not notified.
        activity.companyNames.clear();
    }

    @Override
    public void onComplete() {

    }
}
