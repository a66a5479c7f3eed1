/*
 * Opens the search screen. onCreate sets a frame-container layout, hides the title divider and
 * makes it transparent, pads for the status bar, and then puts a new SearchFragment into the
 * container under the tag "fragment_search". Other screens open it through the static
 * Companion.start.
 */
package com.android.tbding.module.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.product.detail.SearchFragment;

/**
 * 搜索
 */
public final class SearchActivity extends BaseActivity {

    public static final Companion companion = new Companion();

    public final void init() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, SearchFragment.factory.newInstance(), "fragment_search");
        // commitAllowingStateLoss lets the replace go ahead even when the activity state has
        // already been saved, though the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_frame_container);
        hideTitleDivider();
        setTitleDividerColor(ContextCompat.getColor(this, R.color.transparent));
        applyStatusBarPadding();
        // This must come after setContentView, because the transaction targets R.id.fl_container
        // in that layout.
        init();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }
}
