/*
 * Receives a tapped VIP row's model and adapter position.
 */
package app.mine.vip;

import com.android.tbding.module.mine.model.VipListModel;

public interface VipItemClickCallback {
    void onItemClick(VipListModel model, int position);

}
