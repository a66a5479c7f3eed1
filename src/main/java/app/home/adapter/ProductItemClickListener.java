package app.home.adapter;

import android.view.View;

import app.core.client.module.mine.model.PersonIntroModel;
import app.common.util.AppUtils;

public final class ProductItemClickListener implements View.OnClickListener {
    public final HomeAdapter.PersonIntroViewHolder owner;
    public final PersonIntroModel product;

    public ProductItemClickListener(HomeAdapter.PersonIntroViewHolder owner, PersonIntroModel product) {
        this.owner = owner;
        this.product = product;
    }

    /**
     * Passes the holder's content view and this item's id to AppUtils.launch. The item is fixed
     * when the listener is built.
     */
    @Override
    public final void onClick(View v) {
        AppUtils.Companion.launch(HomeAdapter.PersonIntroViewHolder.getContentView(owner), 4, this.product.getId(), 0);
    }
}
