package app.home.adapter;

import android.view.View;

import app.core.tbding.module.mine.model.PersonIntroModel;
import app.common.util.AppUtils;

public final class ProductItemClickListener implements View.OnClickListener {
    public final HomeAdapter.PersonIntroViewHolder owner;
    public final PersonIntroModel product;

    public ProductItemClickListener(HomeAdapter.PersonIntroViewHolder owner, PersonIntroModel product) {
        this.owner = owner;
        this.product = product;
    }

    /**
     * Toggles the intro between 4 lines and its full text. The item is fixed when the listener is
     * built.
     */
    @Override
    public final void onClick(View v) {
        AppUtils.setExpandableText(owner.getContentView(), 4, this.product.getIntro(), 0);
    }
}
