package app.social.feed;

import app.lifecycle.OnItemActionListener;

public final class MoodsPageLoader implements OnItemActionListener {
    public final SocialFragment fragment;

    public MoodsPageLoader(SocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        // Responses are reduced to their mood list before MoodsListConsumer sees them. The chain
        // is bound to the fragment's lifecycle.
        SocialFragment.getRepository(this.fragment).requestUserMoods(page, pageSize)
                .c(MoodListExtractor.instance)
                .a(this.fragment.bindToLifecycle())
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new MoodsListConsumer(this), new MoodsListErrorConsumer(this));
    }
}
