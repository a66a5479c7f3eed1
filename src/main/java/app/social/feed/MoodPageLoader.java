package app.social.feed;

import app.lifecycle.OnItemActionListener;

public final class MoodPageLoader implements OnItemActionListener {
    public final MoodListFragment fragment;

    public MoodPageLoader(MoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        // Page loads are bound to the fragment's lifecycle, so results are dropped after the view
        // goes away.
        MoodListFragment.getMoodApi(this.fragment).requestMoodList(page, pageSize)
                .b(g.a.i.b_2.a()).a(g.a.a.b.b_2.a())
                .a(this.fragment.bindToLifecycle())
                .a(new MoodsSuccessConsumer(this), new MoodsErrorConsumer(this));
    }
}
