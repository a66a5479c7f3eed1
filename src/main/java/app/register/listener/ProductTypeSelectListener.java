package app.register.listener;

import android.view.View;
import android.widget.AdapterView;

import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.register.PerfectCompanyActivity;

/**
 * Records the industry picked in the product-type selector and asks the activity to update its
 * next button, so the button state follows the selection.
 */
public class ProductTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final PerfectCompanyActivity activity;

    public ProductTypeSelectListener(PerfectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into productTypes, so the selector's items
        // must be in the same order and have the same count as that list.
        activity.selectedIndustry = activity.productTypes.get(position);
        activity.updateNextButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
