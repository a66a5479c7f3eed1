/*
 * Data-free home page row whose getType returns 5.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 首页产品列表标题行 */
class ProductHeaderModel : Typed {
    override fun getType(): Int = 5
}
