/*
 * Home page row of type 3 carrying a user id and intro text, both null until set.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 首页个人描述行 */
class PersonIntroModel : Typed {
    var intro: String? = null
    var userId: String? = null

    override fun getType(): Int = 3
}
