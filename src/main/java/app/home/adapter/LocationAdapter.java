/*
 * Shows a single-choice list of LocationInfo rows. A click marks only the clicked item as selected
 * and clears every other item. It then redraws the whole list, so bind shows the check icon on the
 * selected row alone, and reports the selected item to the listener given to the constructor.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationInfo;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.Typed;

import com.android.tbding.R;

public class LocationAdapter extends BaseRecyclerAdapter<Typed> {

    /**
     * Called without a null check on every row click, so it must be non-null.
     */
    public OnLocationSelectListener listener;


    public LocationAdapter(OnLocationSelectListener listener) {
        super();
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_location, parent, false);
        return new LocationViewHolder(view);
    }


    @Override
    public void bindItemHolder(int pos, RecyclerView.ViewHolder holder) {
        // Any other holder type the base adapter may create is left untouched.
        if (holder instanceof LocationViewHolder) {
            LocationInfo model = (LocationInfo) getItem(pos);
            ((LocationViewHolder) holder).bind(model);
        }
    }


    class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView detailView;
        public ImageView selectIcon;
        public ConstraintLayout sectionView;


        public LocationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_location_title);
            detailView = itemView.findViewById(R.id.tv_location_detail);
            selectIcon = itemView.findViewById(R.id.iv_select);
            sectionView = itemView.findViewById(R.id.cl_loca_section);

            // 单选：只标记当前点击的位置
            sectionView.setOnClickListener(v -> {
                LocationInfo selectModel = null;
                // For example, with three items and a click at position 1, items 0 and 2 are
                // cleared and item 1 is set. If the position matches no index, as with -1, all
                // items are cleared and the listener receives null.
                for (int i = 0; i < getItems().size(); i++) {
                    if (i == getAdapterPosition()) {
                        selectModel = (LocationInfo) getItem(i);
                        ((LocationInfo) getItem(i)).setSelected(true);
                    } else {
                        ((LocationInfo) getItem(i)).setSelected(false);
                    }
                }
                // Every row is redrawn because the previously selected row, wherever it is, must
                // also lose its icon.
                notifyDataSetChanged();
                LocationAdapter.getListener(LocationAdapter.this).onLocationSelected(selectModel);
            });
        }


        public void bind(LocationInfo model) {
            titleView.setText(model.getName());
            detailView.setText(model.getDetail());

            // Driven only by the item's flag, so the icon follows the model rather than the reused
            // view.
            if (model.isSelected()) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        }
    }


    public static OnLocationSelectListener getListener(LocationAdapter adapter) {
        return adapter.listener;
    }


    public interface OnLocationSelectListener {
        void onLocationSelected(LocationInfo model);
    }
}
