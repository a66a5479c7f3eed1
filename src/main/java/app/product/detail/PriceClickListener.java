/*
 * Forwards a tap to ProductFragment.clickPrice(). ButterKnife's DebouncingOnClickListener base
 * calls doClick and filters rapid repeated taps, so a quick double tap reaches the fragment only
 * once.
 */
package app.product.detail;

import android.view.View;

import com.android.tbding.module.product.fragment.ProductFragment;
import com.android.tbding.module.product.fragment.ProductFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PriceClickListener extends DebouncingOnClickListener {
  public final ProductFragment_ViewBinding binding;
  public final ProductFragment fragment;

  public PriceClickListener(ProductFragment_ViewBinding binding, ProductFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickPrice();
  }
}
