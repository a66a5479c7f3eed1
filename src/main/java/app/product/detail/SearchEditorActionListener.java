/*
 * Keyboard action handler for the search box. On the handled action it hides the keyboard, stores
 * the field's text as the fragment's keyword, empties the adapter's items, and calls doSearch,
 * which refreshes the list.
 */
package app.product.detail;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;

import app.common.util.AppUtils;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.Typed;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchFragment fragment;

  public SearchEditorActionListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    // Only actionId 3 is handled; any other action returns false, so the editor's default handling
    // applies.
    if (actionId != 3) {
      return false;
    }
    AppUtils.hideKeyboard((EditText) fragment.findViewCacheById(R.id.et_search));
    SearchFragment.setKeyword(fragment, String.valueOf(view != null ? view.getText() : null));
    if (fragment.getAdapter() != null) {
      BaseRecyclerAdapter<Typed> adapter = fragment.getAdapter();
      if (adapter.getItems() != null) {
        // The old results are removed before the new search, so they do not mix with results for
        // the new keyword.
        fragment.getAdapter().getItems().clear();
      }
    }
    SearchFragment.doSearch(fragment);
    return true;
  }
}
