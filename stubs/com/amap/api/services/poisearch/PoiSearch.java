// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch: keyword or around-a-point search through android.location.Geocoder.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PoiSearch {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "poisearch");
        thread.setDaemon(true);
        return thread;
    });
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NETWORK_EXCEPTION = 1806;
    private static final int CODE_INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = search(q, b, pois);
            final PoiResult result = code == CODE_SUCCESS ? new PoiResult(q, b, pois) : null;
            final int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            });
        });
    }

    private int search(Query q, SearchBound b, List<PoiItem> out) {
        String keyword = q == null || q.query == null ? "" : q.query.trim();
        if (keyword.isEmpty() && b == null) {
            return CODE_INVALID_PARAMETER;
        }
        if (!Geocoder.isPresent()) {
            return CODE_NETWORK_EXCEPTION;
        }
        int pageSize = q == null ? 20 : q.pageSize;
        int first = (q == null ? 0 : Math.max(q.pageNum, 1) - 1) * pageSize;
        List<Address> found;
        try {
            Geocoder geocoder = new Geocoder(context);
            if (keyword.isEmpty()) {
                found = geocoder.getFromLocation(b.center.getLatitude(), b.center.getLongitude(), first + pageSize);
            } else {
                String city = q.city == null ? "" : q.city.trim();
                found = geocoder.getFromLocationName(city.isEmpty() ? keyword : city + " " + keyword, first + pageSize);
            }
        } catch (IOException e) {
            return CODE_NETWORK_EXCEPTION;
        }
        if (found == null) {
            return CODE_SUCCESS;
        }
        List<PoiItem> all = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            Address a = found.get(i);
            LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                    ? new LatLonPoint(a.getLatitude(), a.getLongitude())
                    : b != null ? new LatLonPoint(b.center.getLatitude(), b.center.getLongitude()) : null;
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            String title = a.getFeatureName() != null ? a.getFeatureName() : line;
            PoiItem item = new PoiItem(String.valueOf(i), point, title, line == null ? "" : line);
            item.setProvinceName(a.getAdminArea() == null ? "" : a.getAdminArea());
            item.setCityName(a.getLocality() == null ? "" : a.getLocality());
            item.setAdName(a.getSubLocality() == null ? "" : a.getSubLocality());
            all.add(item);
        }
        if (b != null && q != null && q.distanceSort) {
            Collections.sort(all, (x, y) -> Float.compare(distance(b.center, x), distance(b.center, y)));
        }
        for (int i = first; i < all.size() && i < first + pageSize; i++) {
            out.add(all.get(i));
        }
        return CODE_SUCCESS;
    }

    private static float distance(LatLonPoint center, PoiItem item) {
        if (item.getLatLonPoint() == null) {
            return Float.MAX_VALUE;
        }
        float[] result = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), result);
        return result[0];
    }
}
