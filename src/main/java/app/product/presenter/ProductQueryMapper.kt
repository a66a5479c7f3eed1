/*
 * Turns a LocationInfo into the JSON body of a paged product query, with sort and paging values at
 * the top level and filters in a nested query object. Every filter value comes from the
 * constructor, so repeated apply calls differ only in the coordinates they add.
 */
package app.product.presenter

import app.location.LocationInfo
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

/**
 * 产品数据查询map
 */
class ProductQueryMapper<T, R>(private val sortType: Int, private val orderType: Int, private val page: Int, private val pageSize: Int, private val type: String, private val distance: Int, private val isNew: Int, private val areaCode: String?) : Function<LocationInfo, JSONObject> {

    @Throws(Exception::class)
    override fun apply(locationInfo: LocationInfo): JSONObject {
        val jsonObject = JSONObject()
        val jsonObject2 = JSONObject()
        // A JSONException from the puts in this block is swallowed and the remaining puts are
        // skipped, while the coordinate puts below it can still throw out of apply.
        try {

            //排序
            jsonObject.put("sortType",sortType)
            jsonObject.put("orderType",orderType)

            //页数
            jsonObject.put("page", page)
            jsonObject.put("size", pageSize)

            //产品类别
            if (type.isNotEmpty()){
                jsonObject2.put("type", type)
            }
            else {
                jsonObject2.put("type", "")
            }

            // Non-positive values are sent as -1: a distance of 0 becomes -1 and 5 stays 5; isNew
            // below follows the same rule.
            if (distance > 0){
                jsonObject2.put("distance", distance)
            } else{
                jsonObject2.put("distance", - 1)
            }

            if (isNew > 0){
                jsonObject2.put("isNew", isNew)
            }
            else{
                jsonObject2.put("isNew", -1)
            }

            // A null areaCode is sent as an empty string.
            jsonObject2.put("njArea", areaCode?:"")
        } catch (e: JSONException) {
        }

        val longitude = locationInfo.longitude
        val latitude = locationInfo.latitude

        // Coordinates are added only when both are present; otherwise the query has no longitude
        // or latitude keys.
        if (longitude != null && latitude != null) {
            jsonObject2.put("longitude",longitude)
            jsonObject2.put("latitude",latitude)
        }

        jsonObject.put("query", jsonObject2)
        return jsonObject
    }
}
