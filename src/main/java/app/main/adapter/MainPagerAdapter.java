/*
 * Supplies the main pager with four fixed pages, in the order product, recent chat, social and
 * mine. All four are created once, from the constructor. The adapter also keeps a typed reference
 * to each page so the activity can reach them. Selecting a page scrolls the product or social page
 * back to the top. Back handling and popup dismissal both go only to the product page.
 */
package app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.tbding.module.mine.fragment.MineFragment;
import com.android.tbding.module.product.fragment.ProductFragment;

import app.lifecycle.BaseFragment;
import app.common.core.module.chat.recent.RecentChatFragment;
import app.social.feed.SocialFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public ProductFragment productFragment;
    public SocialFragment socialFragment;
    public MineFragment mineFragment;
    public RecentChatFragment chatFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void dismissProductPopup() {
        if (productFragment != null)
            productFragment.dismissPopup();
    }

    /**
     * The order of adds fixes positions 0 to 3, which getItem and getCount rely on.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        productFragment = new ProductFragment();
        fragments.add(productFragment);
        chatFragment = new RecentChatFragment();
        fragments.add(chatFragment);
        socialFragment = new SocialFragment();
        fragments.add(socialFragment);
        mineFragment = new MineFragment();
        fragments.add(mineFragment);
    }

    /**
     * An index at or past the list size is ignored; selecting the chat or mine page does nothing.
     */
    public void notifyPageSelected(int index) {
        if (fragments.size() <= index) {
            return;
        }
        if (fragments.get(index) instanceof ProductFragment) {
            productFragment.scrollToTop();
        } else if (fragments.get(index) instanceof SocialFragment) {
            socialFragment.scrollToTop();
        }
    }

    /**
     * Only reports whether the product popup is showing; nothing here closes it.
     */
    public boolean handleBackPressed() {
        if (productFragment == null) {
            return false;
        }
        return productFragment.isPopupShowing();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
