/*
 * AMap POI search listener that passes each page result and its result code unchanged to the
 * fragment's onPoiSearched, which decides what the code means and what to show.
 */
package app.homepage;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.tbding.module.mine.fragment.ProductLocationFragment;

/**
 * Receives the places found around the location fix and hands them to the fragment's list, the
 * same way as the keyword search results.
 */
public class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

    public final ProductLocationFragment fragment;

    public PoiSearchCallback(ProductLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        fragment.onPoiSearched(result, rCode);
    }

    /**
     * Single-item results are dropped; nothing reaches the fragment.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
