/*
 * Same screen shape as the follow list, but for moods. onCreate inflates a frame layout, gives the
 * title bar a white background, a black back icon and a MyPosterCloser listener, and then init
 * puts a MoodListFragment into the container. companion.start opens it with an Intent that carries
 * no extras.
 */
package com.android.tbding.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.social.activity.MyPosterCloser;
import app.social.feed.MoodListFragment;

public final class MyPosterActivity extends BaseActivity {

    public static final Companion companion = new Companion();

    /**
     * Must follow setContentView so that R.id.fl_container exists. Each call replaces the fragment
     * in the container under the tag fragment_my_poster, and a commit after state was saved is
     * allowed rather than thrown.
     */
    public final void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, MoodListFragment.factory.create(), "fragment_my_poster");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_frame_container);
        setTitle(R.string.my_poster);
        setTitleContainerColor(ContextCompat.getColor(this, R.color.white));
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MyPosterCloser(this));
        init();
    }

    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, MyPosterActivity.class));
        }
    }
}
