/*
 * Data-free home page row whose getType returns 0, a number no other row model here uses.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 分隔线行 */
class DividerModel : Typed {
    override fun getType(): Int = 0
}
