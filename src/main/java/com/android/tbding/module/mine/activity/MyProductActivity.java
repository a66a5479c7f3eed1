/*
 * Shows the user's products in a ProductListFragment. At creation it also requests all product
 * types through ProductHttpUtil, with this activity as the callback. When the types arrive they
 * are indexed into ProductTypeCache, and the list in fl_container is told to redraw. The
 * right-hand title text and back icon go to MyProductListener.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;
import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.BaseActivity;
import app.mine.order.ProductTypeCache;
import app.mine.callback.MyProductListener;
import app.homepage.ProductListFragment;

import java.util.List;

/**
 * 描述:我的产品
 */
public class MyProductActivity extends BaseActivity implements ProductHttpUtil.ProductTypeCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        initViews();
    }

    public final void loadProductTypes() {
        // Passes this activity as the ProductTypeCallback, so the result comes back through
        // onProductTypes.
        ProductHttpUtil.getAllProductTypes(this);
    }

    @Override
    public void onProductTypes(List<ProductType> rstBean) {
        ProductTypeCache.indexProductTypes(rstBean);
        // Rows bound before the types arrived show their type names now.
        ProductListFragment list = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Skipped when the fragment is not yet attached or has no adapter, for example when the
        // types arrive before the committed transaction has run.
        if (list != null && list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
    }


    public void initViews() {
        setTitle(R.string.my_product);
        setTitleRightTextRes(R.string.add);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MyProductListener(this));

        // 预加载产品类型
        loadProductTypes();

        FragmentManager fm = getSupportFragmentManager();
        ProductListFragment productListFragment = new ProductListFragment();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, productListFragment);
        ft.commit();
    }


}
