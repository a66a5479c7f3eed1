/*
 * Recycler adapter that inflates the same VIP package row layout for every view type and binds
 * each row by handing its VipListModel and the shared listener to the holder.
 */
package app.mine.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.BaseRecyclerAdapter
import app.lifecycle.Typed
import com.android.tbding.R
import com.android.tbding.module.mine.model.VipListModel

class VipAdapter : BaseRecyclerAdapter<Typed>() {

    var listener : VipItemClickCallback? = null

    override fun createItemHolder(viewType: Int, parent: ViewGroup?): RecyclerView.ViewHolder {
        return VipViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.layout_item_vip_package,parent,false))
    }

    override fun bindItemHolder(position: Int, holder: RecyclerView.ViewHolder?) {
        if (holder is VipViewHolder) {
            // Every item that reaches a VipViewHolder must be a VipListModel or this cast throws;
            // a null listener is passed on unchanged.
            val model = getItem(position) as VipListModel
            holder.bindWithListener(model,listener)
        }
    }
}
