/*
 * Home page row of type 6 wrapping one ProductModel, which is null until set.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed
import com.android.tbding.module.product.model.ProductModel

/** 首页产品行 */
class ProductListModel : Typed {
    var product: ProductModel? = null

    override fun getType(): Int = 6
}
