/*
 * Opens a map-app chooser for a saved location when the info window of its marker on the home page
 * map is tapped. It reaches the hosting activity through the holder's map container.
 */
package app.core.tbding.module.mine.adapter

import app.home.adapter.HomeAdapter
import app.lifecycle.BaseActivity
import app.core.tbding.module.mine.model.MyLocationModel
import app.location.MapNavigator
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker

class InfoWindowClickListener(private val owner: HomeAdapter.MyLocationViewHolder,
                              private val markerInfo: MyLocationModel): AMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker?) {
        // Nothing happens when either coordinate is missing.
        if (markerInfo.latitude != null && markerInfo.longitude != null) {
            val activity = owner.mapContainer.context as BaseActivity
            MapNavigator.showMapChooser(activity, markerInfo.latitude!!, markerInfo.longitude!!, markerInfo.address)
        }
    }
}
