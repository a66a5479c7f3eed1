/*
 * Binds a seller's product list into swipeable rows, with pin, shelf and delete buttons behind a
 * front layout. bind fills in the text, tags and picture, chooses which buttons show from the
 * product's state and toTopStatus, and then attaches fresh click listeners that hold on to this
 * product. Those listeners show confirm dialogs through the FragmentManager kept here and send
 * ProductHttpUtil requests. The replies come back to the holder's onOffShelf, onRemoved or
 * onState, which change the product or the list and then refresh the view.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.Typed;
import app.mine.order.ProductTypeCache;
import app.common.util.DimenUtils;
import app.common.util.ToastUtils;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.model.ProductTag;
import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.flexbox.FlexboxLayout;

public class ProductAdapter extends BaseRecyclerAdapter<Typed> {

    /**
     * The tag under which the product listeners show their confirm dialogs.
     */
    public static String TAG = "Y";

    /**
     * Despite its name this is a FragmentManager, used only to show the confirm dialogs.
     */
    public FragmentManager context;

    public ProductAdapter(FragmentManager context) {
        this.context = context;
    }

    /**
     * Static accessor that the listener classes in this package use to reach the dialog
     * FragmentManager.
     */
    public static FragmentManager getContext(ProductAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
        // Only one layout exists and viewType is ignored, so every item is shown as a product row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void bindItemHolder(int position, RecyclerView.ViewHolder holder) {
        // Items are stored as Typed but cast here, so every item must be a ProductInfo or binding
        // throws ClassCastException.
        ProductInfo data = (ProductInfo) getItem(position);
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.bind(data);
    }

    /**
     * Also receives the row's request callbacks. Each callback is given the product its request
     * was made for, since the row may show another product or none when the response arrives.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        public SwipeRevealLayout swipeLayout;
        public TextView groundingButton;
        public TextView stickyButton;
        public TextView deleteButton;
        public ImageView productImage;
        public TextView titleView;
        public TextView typeView;
        public FlexboxLayout tagLayout;
        public TextView priceView;
        public TextView locationView;
        public TextView commissionView;
        public FrameLayout frontLayout;
        /**
         * A helper is created for each holder; bind passes it the product id so the swipe layout
         * is tied to that id.
         */
        public com.chauthai.swipereveallayout.ViewBinderHelper loader;
        // the owning adapter, reached by the item's click listeners
        public final ProductAdapter adapter = ProductAdapter.this;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.swipeLayout = itemView.findViewById(R.id.swipe_layout);
            this.groundingButton = itemView.findViewById(R.id.grounding_layout);
            this.stickyButton = itemView.findViewById(R.id.sticky_layout);
            this.deleteButton = itemView.findViewById(R.id.delete_layout);
            this.productImage = itemView.findViewById(R.id.iv_prod_pic);
            this.titleView = itemView.findViewById(R.id.tv_prod_title);
            this.typeView = itemView.findViewById(R.id.tv_prod_type);
            this.tagLayout = itemView.findViewById(R.id.fb_prod_tag);
            this.priceView = itemView.findViewById(R.id.tv_prod_price);
            this.locationView = itemView.findViewById(R.id.tv_prod_location);
            this.commissionView = itemView.findViewById(R.id.tv_return);
            this.frontLayout = itemView.findViewById(R.id.front_layout);
            this.loader = new com.chauthai.swipereveallayout.ViewBinderHelper();
        }

        /**
         * Reached after topProduct. It marks the product pinned, and the rebind then hides its pin
         * button.
         */
        public void onOffShelf(ProductInfo productInfo) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "置顶成功");
            productInfo.setToTopStatus(1);
            notifyDataSetChanged();
        }

        /**
         * Removes the item from the backing list and notifies only that position, so other rows
         * keep their views. A product no longer in the list (reloaded meanwhile) is left alone.
         */
        public void onRemoved(ProductInfo product) {
            int position = getItems().indexOf(product);
            if (position >= 0) {
                getItems().remove(position);
                notifyItemRemoved(position);
            }
        }

        /**
         * Stores the state returned by the shelf request on the product and rebinds every row.
         * With 1 the button reads 下架 and delete is hidden; with 2 it reads 上架 and delete is shown.
         */
        public void onState(ProductInfo productInfo, int state) {
            productInfo.setState(state);
            notifyDataSetChanged();
        }

        public void bind(ProductInfo info) {
            // Keyed by product id, so the swipe layout's state belongs to the product rather than
            // to the recycled row.
            loader.bind(swipeLayout, info.getId());
            titleView.setText(info.getName());
            // The cast truncates: a price of 19.9 shows as "19元".
            priceView.setText(String.valueOf(((int) info.getPrice())) + "元");

            ProductType type = ProductTypeCache.getTypeByCode(String.valueOf(info.getType()));
            // An unknown code leaves typeView with the text from this row's last bind.
            if (type != null) {
                typeView.setText(type.getName());
            }
            // Rows are recycled, so old chips are cleared first; without this the tags would pile
            // up on top of the previous product's tags.
            tagLayout.removeAllViews();
            if (info.getTagObjs() != null) {
                for (ProductTag tagName : info.getTagObjs()) {
                    TextView textView = createTagView(tagName.getTagName());
                    tagLayout.addView(textView);
                }
            }
            locationView.setText(info.getLocation());
            // A null address clears the picture a reused row showed before.
            com.bumptech.glide.Glide.with(TbdApplication.getAppContext())
                    .load(info.getPicUrl())
                    .into(productImage);

            commissionView.setText((int) info.getCommission() + "元");

            // Only states 1 and 2 set the buttons, and any other state keeps the labels and
            // visibility from the last bind. The label set here also decides what
            // ProductOffShelfClickListener does on click.
            if (info.getState() == 1) {
                groundingButton.setText("下架");
                deleteButton.setVisibility(View.GONE);
                // Only an on-shelf product that is not yet pinned shows the pin button.
                if (info.getToTopStatus() != 1) {
                    stickyButton.setVisibility(View.VISIBLE);
                } else {
                    stickyButton.setVisibility(View.GONE);
                }
            } else if (info.getState() == 2) {
                groundingButton.setText("上架");
                deleteButton.setVisibility(View.VISIBLE);
                stickyButton.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind and hold on to info, so a click always acts on
            // the product this row was last bound to.
            groundingButton.setOnClickListener(new ProductOffShelfClickListener(this, info));

            deleteButton.setOnClickListener(new ProductDeleteClickListener(this, info));

            stickyButton.setOnClickListener(new ProductTopClickListener(this, info));

            // Tapping the visible front opens the product's detail screen by id.
            frontLayout.setOnClickListener(v -> {
                ProductDetailActivity.ProductDetailLauncher.launch(frontLayout.getContext(), Long.valueOf(info.getId()));
            });
        }

        /**
         * Builds one tag chip. setWidth and setHeight fix it at 33×20 dp converted to px, so the
         * WRAP_CONTENT layout params don't let it grow for longer tag names.
         */
        public final TextView createTagView(String title) {
            TextView view = new TextView(TbdApplication.getAppContext());
            view.setBackgroundResource(R.drawable.solid_item_product_list_label);
            view.setTextColor(ContextCompat.getColor(TbdApplication.getAppContext(), R.color._5E5E5E));
            view.setText(title);
            view.setTextSize(10); // unit: sp
            view.setHeight(DimenUtils.dpToPx(TbdApplication.getAppContext(), 20)); // unit: px
            view.setWidth(DimenUtils.dpToPx(TbdApplication.getAppContext(), 33)); // unit: px

            // FlexboxLayout params are needed so the bottom and right margins apply inside
            // tagLayout.
            ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = TbdApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);
            layoutParams.rightMargin = TbdApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
            view.setLayoutParams(layoutParams);
            return view;
        }
    }
}
