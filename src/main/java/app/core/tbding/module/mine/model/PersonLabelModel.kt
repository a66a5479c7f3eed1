/*
 * Home page row of type 2 with the user's avatar, nickname, summary, tags, credit level and follow
 * flag; every property starts null.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed

/** 首页用户基本标签行 */
class PersonLabelModel : Typed {
    var avatarUrl: String? = null
    var nickname: String? = null
    var summary: String? = null
    var tags: List<String>? = null
    var creditLevel: Int? = null
    var isFollowed: Boolean? = null
    var userId: String? = null

    override fun getType(): Int = 2
}
