/*
 * Shows a list of nearby places for the user to pick as a location. initContent disables
 * pull-to-refresh, wires up the search box, asks LocationHelper for the device location through a
 * LocationResultListener, and shows the progress spinner. searchAround starts an asynchronous AMap
 * place search in a 1000-metre circle around the given coordinates. onPoiSearched hides the
 * spinner and turns each returned place into a LocationInfo, taking city and province from
 * currentLocation, then replaces the list. When the adapter reports a pick, onLocationSelected
 * posts it on the default EventBus and passes it to the optional listener.
 */
package com.android.tbding.module.mine.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import app.location.LocationHelper;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.home.adapter.LocationAdapter;
import app.homepage.LocationResultListener;
import app.homepage.PoiSearchCallback;
import app.homepage.ProgressHideListener;
import app.homepage.SearchTextWatcher;
import app.location.LocationInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductLocationFragment extends BaseListFragment implements LocationAdapter.OnLocationSelectListener, PoiSearch.OnPoiSearchListener {
  /**
   * Read by onPoiSearched, which copies its city and province into every result; it starts as a
   * fresh LocationInfo, so results carry whatever that holds until the field is replaced.
   */
  public LocationInfo currentLocation = new LocationInfo();

  /**
   * Optional; onLocationSelected checks for null, so a fragment built without a listener still
   * posts the EventBus event.
   */
  public LocationAdapter.OnLocationSelectListener locationSelectListener;

  public EditText et_search;

  public TextView tv_search_hint;

  public ProgressBar progress_circular;

  /**
   * The listener is set on the new instance before it is returned, so it is in place before any
   * selection can happen.
   */
  public static ProductLocationFragment newInstance(LocationAdapter.OnLocationSelectListener listener) {
    ProductLocationFragment fragment = new ProductLocationFragment();
    fragment.setLocationSelectListener(listener);
    return fragment;
  }

  /**
   * These static methods each call the matching instance method on the given fragment; passing a
   * null fragment throws NullPointerException.
   */
  public static void clearData(ProductLocationFragment fragment) {
    fragment.clearData();
  }

  public static void searchAround(ProductLocationFragment fragment, double latitude, double longitude) {
    fragment.searchAround(latitude, longitude);
  }

  public static void onDataLoaded(ProductLocationFragment fragment, List list) {
    fragment.onDataLoaded(list);
  }

  public static void setLoading(ProductLocationFragment fragment, boolean loading) {
    fragment.setLoading(loading);
  }

  public final void searchAround(double latitude, double longitude) {
    LatLonPoint location = new LatLonPoint(latitude, longitude);
    // Keyword, category and city are all empty, so the circular bound set below is the only
    // filter, and one page of up to 20 places is requested.
    PoiSearch.Query query = new PoiSearch.Query("", "", "");
    query.setPageSize(20);
    PoiSearch search = new PoiSearch(getContext(), query);
    // The radius is in metres, so places up to 1 km from the point are returned.
    search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
    // The result goes to a PoiSearchCallback built around this fragment, not straight to this
    // class, and it arrives later on the listener thread after searchPOIAsyn returns.
    search.setOnPoiSearchListener(new PoiSearchCallback(this));
    search.searchPOIAsyn();
  }

  @Override
  public void onLocationSelected(LocationInfo locationInfo) {
    // The event is posted before the direct listener is called, and both get the same LocationInfo
    // object.
    EventBus.getDefault().post(locationInfo);
    if (this.locationSelectListener != null) {
      this.locationSelectListener.onLocationSelected(locationInfo);
    }
  }

  @Override
  public void onPoiSearched(PoiResult result, int i) {
    // The spinner is hidden before the result is checked, so it goes away on failure as well as
    // success.
    setLoading(false);
    // Only code 1000 with a non-null result changes the list; any other code leaves the previous
    // entries shown.
    if (i == 1000 && result != null) {
      List<Typed> adapterData = new ArrayList();
      for (PoiItem tip : result.getPois()) {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setName(tip.getTitle());
        locationInfo.setAddress(tip.getSnippet());
        // A place without a coordinate point keeps LocationInfo's default latitude and longitude
        // instead of failing.
        if (tip.getLatLonPoint() != null) {
          locationInfo.setLatitude(tip.getLatLonPoint().getLatitude());
          locationInfo.setLongitude(tip.getLatLonPoint().getLongitude());
        }
        // City and province come from currentLocation, not from the result; the district is the
        // place's own.
        locationInfo.setCity(this.currentLocation.getCity());
        locationInfo.setProvince(this.currentLocation.getProvince());
        locationInfo.setDistrict(tip.getAdName());
        // Every new entry starts unselected, so a new search drops any earlier pick from the list.
        locationInfo.setSelected(false);
        adapterData.add(locationInfo);
      }
      // Clearing before loading replaces the old entries instead of appending; a search with zero
      // places leaves the list empty.
      clearData();
      onDataLoaded(adapterData);
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem item, int i) {
  }

  /**
   * On API 13 and above, visibility changes at once and alpha fades to 1 or 0 over the system's
   * short animation time, with a ProgressHideListener that gets the same loading flag. On older
   * versions only visibility changes.
   */
  public final void setLoading(boolean loading) {
    if (Build.VERSION.SDK_INT >= 13) {
      int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
      this.progress_circular.setVisibility(loading ? View.VISIBLE : View.GONE);
      this.progress_circular.animate().setDuration((long) shortAnimTime).alpha(loading ? 1.0f : 0.0f).setListener(new ProgressHideListener(this, loading));
      return;
    }
    this.progress_circular.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void initContent(LayoutInflater layoutInflater) {
    hideTitleDivider();
    setContentBackgroundColor(R.color.white);
    // Pull-to-refresh is off, so the list changes only when a search result arrives.
    getRefreshLayout().setEnableRefresh(false);
    // The box starts unfocused so the hint stays visible; the first focus hides the hint, and
    // nothing here shows it again.
    this.et_search.clearFocus();
    this.et_search.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        this.tv_search_hint.setVisibility(View.INVISIBLE);
      }
    });
    // The cursor is made visible only once the user taps the box.
    this.et_search.setOnClickListener(view -> this.et_search.setCursorVisible(true));
    LocationHelper.getInstance().requestLocation(new LocationResultListener(this));
    this.et_search.addTextChangedListener(new SearchTextWatcher(this));
    // The spinner is turned on last and stays up until onPoiSearched hides it.
    setLoading(true);
  }

  public void setLocationSelectListener(LocationAdapter.OnLocationSelectListener onLocationSelectListener) {
    this.locationSelectListener = onLocationSelectListener;
  }

  @Override
  public OnItemActionListener createPresenter() {
    // Item actions do nothing here; picks reach the fragment through the adapter's select listener
    // instead.
    return (position, action) -> {};
  }

  @Override
  public BaseRecyclerAdapter<Typed> createAdapter() {
    // The fragment passes itself as the select listener, so the adapter's picks come back to
    // onLocationSelected.
    return new LocationAdapter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_location_list;
  }
}
