/*
 * Shows a follow list in a single-fragment screen. onCreate inflates a frame layout, gives the
 * title bar a white background, a black back icon and a MyFollowCloser listener, and then calls
 * init. init places a FollowListFragment into the container. Other code opens the screen through
 * companion.start.
 */
package com.android.tbding.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.social.activity.MyFollowCloser;
import app.social.feed.FollowListFragment;

public final class MyFollowActivity extends BaseActivity {

    public static final Companion companion = new Companion();

    /**
     * Must run after setContentView so that R.id.fl_container exists. Each call replaces whatever
     * fragment the container holds, under the tag fragment_my_follow. commitAllowingStateLoss does
     * not throw if state was already saved.
     */
    public final void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, FollowListFragment.factory.create(), "fragment_my_follow");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_frame_container);
        setTitle(R.string.my_follow);
        setTitleContainerColor(ContextCompat.getColor(this, R.color.white));
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MyFollowCloser(this));
        init();
    }

    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, MyFollowActivity.class));
        }
    }
}
