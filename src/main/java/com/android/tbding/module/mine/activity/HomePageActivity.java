/*
 * Hosts a user's home page. Companion.start opens it with a user id, and init puts a
 * HomePageFragment for that id into the frame container. When the id equals the signed-in
 * account's id, the title bar shows an edit action, and HomePageOpenEditCallback listens to the
 * title bar. The activity also creates a MapView and forwards its lifecycle callbacks to it, and
 * it exposes personModel through a getter and a setter.
 */
package com.android.tbding.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps2d.MapView;
import com.android.tbding.R;
import com.android.tbding.module.mine.model.EditPersonModel;

import app.lifecycle.BaseActivity;
import app.mine.callback.HomePageOpenEditCallback;
import app.core.tbding.module.mine.fragment.HomePageFragment;
import app.common.util.AccountUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HomePageActivity extends BaseActivity {

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, String userId) {
            Intent intent = new Intent(context, HomePageActivity.class);
            intent.putExtra("user_id", userId);
            // With a null context the intent is built but nothing is started.
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    //个人信息
    public EditPersonModel personModel;
    public MapView mapView;
    public static final HomePageActivity.Companion Companion = new HomePageActivity.Companion();
    public final EditPersonModel getPersonModel() {
        return personModel;
    }

    public final void setPersonModel(EditPersonModel p) {
        personModel = p;
    }

    public final MapView getMapView() {
        return mapView;
    }

    //功能
    public final void init() {
        Bundle bundle = new Bundle();
        String userId = getIntent().getStringExtra("user_id");
        // areEqual treats two nulls as equal, so a missing user id extra also shows the edit
        // action when AccountUtils.getUserId() returns null.
        if (Intrinsics.areEqual((Object) userId, (Object) AccountUtils.getUserId())) {
            setTitleStyle(getString(R.string.edit), ContextCompat.getColor(this, R.color.black), -1);
        }
        // The fragment receives the id under the same "user_id" key used by the launching intent.
        bundle.putString("user_id", userId);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fl_container, HomePageFragment.Companion.newInstance(bundle), "fragment_home_page");
        // commitAllowingStateLoss lets the replace go through even after the state has been saved;
        // the cost is that the transaction can be lost if the activity is later restored.
        beginTransaction.commitAllowingStateLoss();
    }

    //生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.layout_frame_container);
        setTitle((int) R.string.home_page);
        setTitleLeftIcon((int) R.drawable.icon_back_black);
        getTitleView().setListener(new HomePageOpenEditCallback(this));
        init();
        // The MapView is created after init, and each lifecycle override below forwards to it. The
        // null checks also cover callbacks that run before this line.
        mapView = new MapView(this);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
