/*
 * Handles taps on the location marker itself by opening MapNavigator's map chooser, the same way
 * the info window listener does.
 */
package app.product.list.click

import app.location.MapNavigator
import app.product.list.click.ProductDetailAdapter.LocationViewHolder
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import app.lifecycle.BaseActivity
import app.product.item.LocationItem

/**
 * Map marker click event
 */
class MarkerClickListener(
    private val holder: LocationViewHolder,
    private val latLng: LocationItem
) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (latLng.latitude != null && latLng.longitude != null) MapNavigator.showMapChooser(
            holder.mapContainer.context as BaseActivity,
            latLng.latitude!!,
            latLng.longitude!!,
            latLng.address
        )
        // Returning false leaves the event unconsumed, so the map still runs its own default
        // marker-click handling.
        return false
    }
}
