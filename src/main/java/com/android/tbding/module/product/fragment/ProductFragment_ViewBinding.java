/*
 * Finds ProductFragment's header views in its layout and attaches click listeners to them. Each
 * sort label (price, sales, location, all) is found once and used both as the fragment's TextView
 * field and as the click target. The four popup filter labels are bound only as TextView fields.
 * Their clicks come from separate view_sort_* container views, whose descriptions name
 * clickDistance, clickCategory, clickDate and clickArea. Every listener gets both this binding and
 * the fragment.
 */
package com.android.tbding.module.product.fragment;

import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

import app.product.detail.AllClickListener;
import app.product.detail.AreaClickListener;
import app.product.detail.CategoryClickListener;
import app.product.detail.DateClickListener;
import app.product.detail.DistanceClickListener;
import app.product.detail.LocationClickListener;
import app.product.detail.PriceClickListener;
import app.product.detail.SalesClickListener;

public class ProductFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public ProductFragment target3;
    public View dateView;
    public View categoryView;
    public View allView;
    public View priceView;
    public View distanceView;
    public View areaView;
    public View salesView;
    public View locationView;

    public ProductFragment_ViewBinding(ProductFragment target3, View source) {
        // The base binding sets up the shared list views first.
        super(target3, source);
        this.target3 = target3;
        // findRequiredView throws when the id is missing from the layout, so a layout without one
        // of these ids fails at bind time.
        target3.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target3.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        //find distance view
        target3.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_sort_distance, "field 'tvDistance'", TextView.class);
        //find category view
        target3.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_sort_category, "field 'tvCategory'", TextView.class);
        //find date view
        target3.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_sort_date, "field 'tvDate'", TextView.class);
        //find area view
        target3.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_sort_area, "field 'tvArea'", TextView.class);

        View view;
        //find price view and bind click event
        view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvPrice' and method 'clickPrice'");
        // castView checks that the found view is a TextView before it is assigned.
        target3.tvPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvPrice'", TextView.class);
        // The clicked views are kept in fields of this binding.
        priceView = view;
        view.setOnClickListener(new PriceClickListener(this, target3));
        //find sale view and bind click event
        view = Utils.findRequiredView(source, R.id.tv_sort_sales, "field 'tvSales' and method 'clickSales'");
        target3.tvSales = Utils.castView(view, R.id.tv_sort_sales, "field 'tvSales'", TextView.class);
        salesView = view;
        view.setOnClickListener(new SalesClickListener(this, target3));
        //find location view and bind click event
        view = Utils.findRequiredView(source, R.id.tv_sort_location, "field 'tvLocation' and method 'clickLocation'");
        target3.tvLocation = Utils.castView(view, R.id.tv_sort_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        view.setOnClickListener(new LocationClickListener(this, target3));
        //find all view and bind click event
        view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvAll' and method 'clickAll'");
        target3.tvAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvAll'", TextView.class);
        allView = view;
        view.setOnClickListener(new AllClickListener(this, target3));
        //bind click event
        view = Utils.findRequiredView(source, R.id.view_sort_distance, "method 'clickDistance'");
        distanceView = view;
        view.setOnClickListener(new DistanceClickListener(this, target3));
        //bind click event
        view = Utils.findRequiredView(source, R.id.view_sort_category, "method 'clickCategory'");
        categoryView = view;
        view.setOnClickListener(new CategoryClickListener(this, target3));
        //bind click event
        view = Utils.findRequiredView(source, R.id.view_sort_date, "method 'clickDate'");
        dateView = view;
        view.setOnClickListener(new DateClickListener(this, target3));
        //bind click event
        view = Utils.findRequiredView(source, R.id.view_sort_area, "method 'clickArea'");
        areaView = view;
        view.setOnClickListener(new AreaClickListener(this, target3));

    }

}
