/*
 * Shows the static contact-us page, titled "联系我们" with a back icon, and gives the title bar a
 * ContactUsCallback for this activity.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.mine.callback.ContactUsCallback;

// 联系我们
public class ContactUsActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitleText("联系我们");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new ContactUsCallback(this));
    }

}
