/*
 * Home page address row of type 4, holding the user id, coordinates and address, all nullable and
 * unset at first.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 首页个人地址行 */
class MyLocationModel : Typed {
    var userId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null

    override fun getType(): Int = 4
}
