/*
 * Shows a paged product list that can be sorted and filtered. The header's sort and filter labels
 * set state fields, and the paging callback from createPresenter turns those fields into a
 * ProductListPresenter.loadProducts query. The sales, price and location labels change the sort
 * field and direction and reload at once. The category, distance, date and area labels open or
 * close a popup, tracked by popupWindow and openPopupId (4 category, 5 distance, 6 date, 7 area,
 * -1 none). When the user picks a value in a popup, its callback stores the value, closes the
 * popup and reloads. The presenter reports back through showProducts, showLoadFailed and the
 * product-type callbacks.
 */
package com.android.tbding.module.product.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.android.tbding.module.product.model.ProductModel;
import com.android.tbding.module.product.model.ProductTypeModel;

import app.common.util.LoadingDialog;
import app.common.util.ScreenUtils;
import app.lifecycle.BaseFragment;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.product.item.DividerItem;
import app.product.item.SpacerItem;
import app.product.item.ProductItem;
import app.product.list.click.ProductAdapter;
import app.product.detail.ProductSearchAction;
import app.product.listener.ProductPageView;
import app.product.presenter.ProductListPresenter;
import app.product.presenter.ProductListView;
import app.ui.popup.SortPopups;

import java.util.ArrayList;
import java.util.List;

//展示商品列表
public class ProductFragment extends BaseListFragment implements ProductAdapter.OnProductClickListener,
        ProductListView, ProductPageView {
    /**
     * Built in the constructor and built again in initContent. The paging callback calls it for
     * every page load.
     */
    public ProductListPresenter presenter2;
    //排序字段(1：销量，2：价格，3：位置)
    public int sortField = 0;
    //分类列表及已选分类
    public List<ProductTypeModel> categoryList;
    /**
     * Stays null until the category popup returns a choice. Its codes are joined with commas into
     * the query.
     */
    public List<ProductTypeModel> selectedCategories;
    //区域查询关键字
    public String area;
    //距离值
    public int distance;
    //销量排序状态
    public int salesOrder = 0;
    //价格排序状态
    public int priceOrder = 0;
    //位置排序状态
    public int locationOrder = 0;

    //当前排序弹窗
    public PopupWindow popupWindow = null;
    //当前打开的排序分类
    public int openPopupId = -1;
    /**
     * Header labels set by ProductFragment_ViewBinding. The click handlers swap their right-side
     * arrow drawables to show which sort or popup is active.
     */
    public TextView tvAll;
    public TextView tvPrice;
    public TextView tvArea;
    public TextView tvSales;
    public TextView tvLocation;
    public TextView tvDistance;
    public TextView tvCategory;
    public TextView tvDate;
    /**
     * Index last picked in the date popup. It starts at 0 and is sent unchanged to loadProducts.
     */
    public int date;

    /**
     * Anchor for every filter popup. Its measured height, plus the status-bar and title heights,
     * gives the popup's y offset.
     */
    public View topView;
    public View rootView;

    public ProductFragment() {
        presenter2 = new ProductListPresenter(this, this);
    }

    //关闭弹窗
    public void dismissPopup() {
        // If no popup is showing, popupWindow is left as it is. dismiss triggers the listener set
        // when the popup opened, which resets that label's arrow and sets openPopupId to -1.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void scrollToTop() {
        getRecyclerView().scrollToPosition(0);
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Puts the All label back to its normal color and the three sort arrows back to normal, zeroes
     * every direction flag and closes any popup. sortField is not touched, so callers set it
     * themselves.
     */
    public final void resetSortState() {
        tvAll.setTextColor(ContextCompat.getColor(this.getContext(), R.color._151515));
        tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
        salesOrder = 0;
        priceOrder = 0;
        locationOrder = 0;
        dismissPopup();
    }

    /**
     * Ignores the container id passed in and always uses R.id.replace_view. It returns this
     * fragment, not the base result.
     */
    @Override
    public BaseFragment replaceChildFragment(Fragment fragment, int flId) {
        flId = R.id.replace_view;
        super.replaceChildFragment(fragment, flId);
        return this;
    }

    /**
     * openPopupId is set to 5 first so that clickDistance takes its close branch: the arrow goes
     * back to normal, the id becomes -1 and the popup is dismissed. The list then reloads with the
     * new distance.
     */
    @Override
    public void onDistanceChosen(int newDistance) {
        openPopupId = 5;
        this.distance = newDistance;
        clickDistance();
        LoadingDialog.showLoading(getContext());
        reload();
    }

    @Override
    public void onProductClick(Long productId) {
        ProductDetailActivity.ProductDetailLauncher.launch(getContext(), productId);
    }

    /**
     * Same pattern as onDistanceChosen, for the area keyword (popup id 7).
     */
    @Override
    public void onAreaChosen(String area) {
        openPopupId = 7;
        this.area = area;
        clickArea();
        LoadingDialog.showLoading(getContext());
        reload();
    }

    /**
     * A non-empty result starts with one SpacerItem, and each non-null product is followed by a
     * DividerItem. For example, 2 products give 5 items, and an empty result gives an empty list.
     */
    @Override
    public void showProducts(List<ProductModel> products) {
        // The dialog is dismissed before the items are built, so it also closes when the result is
        // empty.
        LoadingDialog.dismissLoading();
        List<Typed> items = new ArrayList<>();
        if (!products.isEmpty()) {
            items.add(new SpacerItem());
        }
        for (ProductModel product : products) {
            if (product == null) continue;
            ProductItem productItem = new ProductItem();
            productItem.setProduct(product);
            items.add(productItem);
            items.add(new DividerItem());
        }
        onDataLoaded(items);
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        setTitle(R.string.tab_product_list);
        setTitleBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
        getRefreshLayout().setEnableRefresh(true);
        setTitleRightIcon(R.drawable.icon_search);
        setEmptyResources(R.drawable.icon_empty_product, R.string.product_empty);
        getTitleView().setListener(new ProductSearchAction(this));
        // Replaces the presenter built in the constructor with a new one bound to this fragment.
        presenter2 = new ProductListPresenter(this, this);
        // Loads the product types now so that categoryList is ready when the category popup opens.
        presenter2.loadProductTypes();
        // All starts highlighted because sortField starts at 0.
        tvAll.setTextColor(ContextCompat.getColor(this.getContext(), R.color._FFA50E));
    }

    /**
     * Same pattern as onDistanceChosen, for the selected categories (popup id 4).
     */
    @Override
    public void onCategoriesChosen(List<ProductTypeModel> typeModelList) {
        openPopupId = 4;
        this.selectedCategories = typeModelList;
        clickCategory();
        LoadingDialog.showLoading(getContext());
        reload();
    }

    /**
     * Same pattern as onDistanceChosen, for the date index (popup id 6).
     */
    @Override
    public void onDateChosen(int index) {
        openPopupId = 6;
        date = index;
        clickDate();
        LoadingDialog.showLoading(getContext());
        reload();
    }

    @Override
    public void showProductTypes(List<ProductTypeModel> result) {
        // Only stores the list. clickCategory reads it the next time the category popup opens.
        categoryList = result;
    }

    /**
     * Clears every sort and sets sortField to 0, so the query sends field 0 and order -1. It then
     * highlights All and reloads.
     */
    public void clickAll() {
        resetSortState();
        sortField = 0;
        tvAll.setTextColor(ContextCompat.getColor(this.getContext(), R.color._FFA50E));
        LoadingDialog.showLoading(getContext());
        reload();
    }

    public void clickArea() {
        // When openPopupId is 7, the area popup is the one open, so this tap closes it. Any other
        // value closes whatever popup is open and opens the area popup.
        if (openPopupId != 7) {
            dismissPopup();
            // The y offset adds up the header height, the status-bar height and the title-bar
            // height. area is the current keyword and is null until one is picked.
            popupWindow = SortPopups.factory.showAreaPopup(
                    topView,
                    topView.getMeasuredHeight() + ScreenUtils.getStatusBarHeight() +
                            getResources().getDimensionPixelOffset(R.dimen.base_title_height),
                    this, area);
            // Runs on every dismissal, including the one that dismissPopup triggers.
            popupWindow.setOnDismissListener(() -> {
                tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
                openPopupId = -1;
            });
            // Only the other popup labels get their arrows reset. The sales, price and location
            // arrows are left as they are.
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            // This must come after dismissPopup, because the old popup's dismiss listener sets the
            // id back to -1.
            openPopupId = 7;
        } else {
            // The arrow and id are reset here as well. dismissPopup then runs the listener, which
            // does the same again.
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            openPopupId = -1;
            dismissPopup();
        }
    }

    /**
     * Same toggle as clickArea. categoryList is null until showProductTypes runs and again after
     * showTypesError; the popup then opens with no types.
     */
    public void clickCategory() {
        if (openPopupId != 4) {
            dismissPopup();
            int offsetY = topView.getMeasuredHeight() + ScreenUtils.getStatusBarHeight();
            popupWindow = SortPopups.factory.showProductTypePopup(
                    topView,
                    offsetY + getResources().getDimensionPixelOffset(R.dimen.base_title_height),
                    this,
                    categoryList != null ? categoryList : new ArrayList<>(),
                    selectedCategories);
            popupWindow.setOnDismissListener(() -> {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
                openPopupId = -1;
            });
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            openPopupId = 4;
        } else {
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            openPopupId = -1;
            dismissPopup();
        }
    }

    /**
     * Works like clickArea, but for the date popup with id 6. The popup starts from the current
     * date index.
     */
    public void clickDate() {
        if (openPopupId != 6) {
            dismissPopup();
            popupWindow = SortPopups.factory.showDatePopup(
                    topView,
                    topView.getMeasuredHeight() + ScreenUtils.getStatusBarHeight() +
                            getResources().getDimensionPixelOffset(R.dimen.base_title_height),
                    this, date);
            popupWindow.setOnDismissListener(() -> {
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
                openPopupId = -1;
            });
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            openPopupId = 6;
        } else {
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            openPopupId = -1;
            dismissPopup();
        }
    }

    /**
     * Works like clickArea, but for the distance popup with id 5. The popup starts from the
     * current distance.
     */
    public void clickDistance() {
        if (openPopupId != 5) {
            dismissPopup();
            popupWindow = SortPopups.factory.showDistancePopup(
                    topView,
                    topView.getMeasuredHeight() + ScreenUtils.getStatusBarHeight() +
                            getResources().getDimensionPixelOffset(R.dimen.base_title_height),
                    this, distance);
            popupWindow.setOnDismissListener(() -> {
                tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
                openPopupId = -1;
            });
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            openPopupId = 5;
        } else {
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_normal), null);
            openPopupId = -1;
            dismissPopup();
        }
    }

    public void clickLocation() {
        // Each tap moves location sorting through a cycle. When location is already the sort field
        // and not yet descending, the tap switches to descending (2). Any other tap makes location
        // the sort field, ascending (1). Example: the first tap gives 1, the second gives 2 and
        // the third gives 1 again.
        if (sortField == 3 && locationOrder != 2) {
            // resetSortState zeroes locationOrder, so the new direction has to be set after it.
            this.resetSortState();
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_down), null);
            locationOrder = 2;
        } else {
            // sortField is set before resetSortState, because that method leaves it alone.
            sortField = 3;
            this.resetSortState();
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            locationOrder = 1;
        }
        LoadingDialog.showLoading(getContext());
        reload();
    }

    public void clickPrice() {
        // Same three-state cycle as clickLocation, using sortField 2 and priceOrder.
        if (sortField == 2 && priceOrder != 2) {
            this.resetSortState();
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_down), null);
            priceOrder = 2;
        } else {
            sortField = 2;
            this.resetSortState();
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            priceOrder = 1;
        }

        LoadingDialog.showLoading(getContext());
        reload();
    }

    public void clickSales() {
        // Same three-state cycle as clickLocation, using sortField 1 and salesOrder.
        if (sortField == 1 && salesOrder != 2) {
            this.resetSortState();
            tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_down), null);
            salesOrder = 2;
        } else {
            sortField = 1;
            this.resetSortState();
            tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this.getContext(), R.drawable.icon_sort_arrow_up), null);
            salesOrder = 1;
        }
        LoadingDialog.showLoading(getContext());
        reload();
    }

    @Override
    public void showTypesError(String errorMessage) {
        // Drops any types loaded earlier, so the category popup falls back to an empty list. The
        // message is not shown.
        categoryList = null;
    }

    @Override
    public void showLoadFailed() {
        LoadingDialog.dismissLoading();
        // Closes the loading dialog and shows the base class's failure view instead of the list.
        showFailureView();
    }

    @Override
    public void closePopup() {
        dismissPopup();
    }

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        // The adapter reports product taps back through onProductClick.
        return new ProductAdapter(this);
    }

    @Override
    public OnItemActionListener createPresenter() {
        // Each page request reads the current filter and sort fields, so a reload after any change
        // queries with the new values.
        return (page, pageSize) -> {
            StringBuilder category = new StringBuilder();
            // Category codes are joined with commas in selection order, and the emptiness check
            // prevents a leading comma. Example: codes A and B give "A,B". With no selection the
            // string is empty.
            if (selectedCategories != null && !selectedCategories.isEmpty()) {
                for (ProductTypeModel type : selectedCategories) {
                    if (!TextUtils.isEmpty(category)) {
                        category.append(",");
                    }
                    category.append(type.getCode());
                }
            }
            // sortField maps to a query field: 1 gives 1, 2 gives 3, 3 gives 4, and anything else
            // gives 0. A direction of 1 sends order 1, a direction of 2 sends order 0, and 0
            // leaves order at -1. Example: price ascending sends field 3 and order 1.
            int field = 0;
            int order = -1;
            switch (sortField) {
                case 1:
                    field = 1;
                    switch (salesOrder) {
                        case 1:
                            order = 1;
                            break;
                        case 2:
                            order = 0;
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    field = 3;
                    switch (priceOrder) {
                        case 1:
                            order = 1;
                            break;
                        case 2:
                            order = 0;
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    field = 4;
                    switch (locationOrder) {
                        case 1:
                            order = 1;
                            break;
                        case 2:
                            order = 0;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // distance, date and area are sent as stored. An area that was never set goes as null,
            // and distance defaults to 0.
            presenter2.loadProducts(field, distance, category.toString(), date, area, order, page, pageSize);
        };
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that ProductFragment_ViewBinding looks up.
        return R.layout.layout_product_list;
    }
}
