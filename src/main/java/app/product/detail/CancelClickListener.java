/*
 * Finishes the activity hosting the search fragment; once the fragment is detached, getActivity
 * returns null and a tap does nothing.
 */
package app.product.detail;

import android.view.View;

/**
 * The search screen's cancel text: closes the search.
 */
public final class CancelClickListener implements View.OnClickListener {
  public final SearchFragment fragment;

  public CancelClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
