package app.mine.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;

public class OrderItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items for which getChildAdapterPosition returns less than 1 get the dp_22 left inset, and
        // all others get dp_8. Only the left offset is set.
        if (parent.getChildAdapterPosition(view) < 1) {
            outRect.left = parent.getResources().getDimensionPixelOffset(R.dimen.dp_22);
        } else {
            outRect.left = parent.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        }

    }
}
