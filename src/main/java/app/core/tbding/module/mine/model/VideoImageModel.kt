/*
 * Home page row of type 1 holding a mutable media list, which is null until set.
 */
package app.core.tbding.module.mine.model

import app.lifecycle.Typed
import com.android.tbding.module.social.model.MediaModel

/** 首页头部媒体行（视频在前，图片在后） */
class VideoImageModel : Typed {
    var mediaList: ArrayList<MediaModel>? = null

    override fun getType(): Int = 1
}
