/*
 * Data-free home page row of type 7, distinct from the other row types 0 to 6.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 没有视频和图片时的默认头图行 */
class EmptyMediaModel : Typed {
    override fun getType(): Int = 7
}
