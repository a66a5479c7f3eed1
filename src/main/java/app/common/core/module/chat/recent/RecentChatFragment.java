/*
 * Shows the recent-contacts screen under the chat list title and connects the embedded recent
 * contacts fragment so that picking a session opens a home page activity for it. If there is no
 * fragment manager or no embedded fragment, no listener is set and picking a session does nothing
 * here.
 */
package app.common.core.module.chat.recent;

import android.view.LayoutInflater;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import app.lifecycle.BaseFragment;

public class RecentChatFragment extends BaseFragment {

    @Override
    public void onInflateContent(LayoutInflater inflater) {
        setTitle(R.string.chat_list);
        inflateContentLayout(R.layout.layout_recent_contacts);
        if (getFragmentManager() != null) {
            // The embedded fragment is looked up only after inflateContentLayout has put its
            // layout in place.
            RecentContactsFragment fragment = (RecentContactsFragment) getFragmentManager().findFragmentById(R.id.recent_contacts_fragment);
            if (fragment == null) {
                return;
            }
            fragment.setListener((session) -> HomePageActivity.Companion.start(getContext(), session));
        }
    }
}
