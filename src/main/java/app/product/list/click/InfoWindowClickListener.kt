/*
 * Handles taps on a location marker's info window by opening MapNavigator's map chooser with the
 * LocationItem's coordinates and address.
 */
package app.product.list.click

import app.location.MapNavigator
import app.product.list.click.ProductDetailAdapter.LocationViewHolder
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import app.lifecycle.BaseActivity
import app.product.item.LocationItem

/**
 * Map info window click event
 */
class InfoWindowClickListener(
    private val holder: LocationViewHolder,
    private val latLng: LocationItem
) : AMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        // Skipped unless both coordinates are set; the container's context must be a BaseActivity
        // or the cast throws.
        if (latLng.latitude != null && latLng.longitude != null) MapNavigator.showMapChooser(
            holder.mapContainer.context as BaseActivity,
            latLng.latitude!!,
            latLng.longitude!!,
            latLng.address
        )
    }
}
