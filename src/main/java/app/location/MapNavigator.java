/*
 * Finds which of three known map apps are installed and opens a chosen one at a given point
 * through its URI scheme. showMapChooser refreshes the shared package list and keeps those of the
 * three package names found in it, in a fixed order. If none is present it shows a toast;
 * otherwise it shows a MapSelectDialog whose selection is routed by package name to the matching
 * open method. Each open method builds its app's URI from the coordinates and name by string
 * concatenation and starts an activity for it.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.common.util.ToastUtils;
import app.lifecycle.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapNavigator {
    /**
     * Static list that loadInstalledPackages refills on every call, so an app removed since the
     * last call is no longer offered.
     */
    public static List<String> installedPackages = new ArrayList<>();

    /**
     * Example: with only the Baidu and Tencent apps installed, the result is [com.baidu.BaiduMap,
     * com.tencent.map]; the order is always Amap, Baidu, Tencent, whatever the install order.
     */
    public static List<String> getAvailableMapApps(Activity context) {
        loadInstalledPackages(context);
        List<String> appList = new ArrayList<>();
        if (installedPackages.contains("com.autonavi.minimap")) {
            appList.add("com.autonavi.minimap");
        }
        if (installedPackages.contains("com.baidu.BaiduMap")) {
            appList.add("com.baidu.BaiduMap");
        }
        if (installedPackages.contains("com.tencent.map")) {
            appList.add("com.tencent.map");
        }
        return appList;
    }

    /**
     * The intent carries only the baidumap URI, with lat and lng joined by a comma as the marker
     * location.
     */
    public static void openBaiduMap(Activity context, double lat, double lng, String name) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lng + "&title=" + name + "&traffic=on&" +
                "src=sampleapp"));
        context.startActivity(intent);
    }

    /**
     * Clears the list before refilling so it mirrors the current device; flag 0 requests basic
     * package info, of which only packageName is kept.
     */
    public static void loadInstalledPackages(Activity context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        installedPackages.clear();
        for (int i = 0; i < packages.size(); i++) {
            installedPackages.add(packages.get(i).packageName);
        }
    }

    /**
     * The coordinates go into the lat and lon parameters and the name into poiname.
     */
    public static void openAmap(Activity context, double sLat, double sLng, String dName) {
        Intent amapIntent = new Intent();
        amapIntent.setAction(Intent.ACTION_VIEW);//设置意图动作为VIEW
        amapIntent.addCategory(Intent.CATEGORY_DEFAULT);//设置分类为默认
        amapIntent.setData(Uri.parse("androidamap://viewMap?sourceApplication="
                + "sampleapp" + "&poiname=" + dName
                + "&lat=" + sLat
                + "&lon=" + sLng
                + "&dev=0"));
        context.startActivity(amapIntent);
    }

    public static void showMapChooser(Activity context, double sLat, double sLng, String dName) {
        List<String> appList = MapNavigator.getAvailableMapApps(context);
        if (appList.isEmpty()) {
            // With none of the three apps installed, a short toast is shown and no dialog opens.
            ToastUtils.showShortToast(context, "\u8bf7\u5b89\u88c5\u767e\u5ea6\uff0c\u9ad8\u5fb7\u6216\u8005\u817e\u8baf\u5730\u56fe");
            return;
        }
        MapSelectDialog dialog = MapSelectDialog.newInstance(appList, pkg -> {
            if ("com.autonavi.minimap".equals(pkg)) {
                openAmap(context, sLat, sLng, dName);
            } else if ("com.baidu.BaiduMap".equals(pkg)) {
                openBaiduMap(context, sLat, sLng, dName);
            } else if ("com.tencent.map".equals(pkg)) {
                openTencentMap(context, sLat, sLng, dName);
            }
        });
        // The activity must be a BaseActivity, because the dialog is shown through its support
        // fragment manager, here with an empty tag.
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
    }

    public static void openTencentMap(Activity context, double lat, double lng, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/geocoder?coord=" + lat + "," + lng + ";title:" + name + "&policy=0&referer=" +
                        "sampleapp"));
        context.startActivity(intent);
    }
}
