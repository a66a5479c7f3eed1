// Stand-in for the NetEase IM UIKit's com.netease.nim.uikit.business.recent.RecentContactsFragment: lists the recent contacts the IM cloud host gives (POST nim/recent).
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.ImCloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentContactsFragment extends Fragment {

    /** Called with the contact id of the tapped recent contact. */
    public interface Listener {
        void onItemClick(String contactId);
    }

    private final List<JSONObject> contacts = new ArrayList<>();
    private Listener listener;
    private ListView listView;
    private TextView emptyView;
    private BaseAdapter adapter;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(contacts.get(position).optString("contactId"));
            }
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无最近会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        String account = NimUIKit.getAccount();
        if (account == null) {
            show(new ArrayList<>());
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("account", account);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ImCloud.post("nim/recent", body, new ImCloud.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                List<JSONObject> list = new ArrayList<>();
                JSONArray data = response.optInt("code", -1) == 0 ? response.optJSONArray("data") : null;
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.optJSONObject(i);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }
                show(list);
            }

            @Override
            public void onError(IOException e) {
                show(new ArrayList<>());
            }
        });
    }

    private void show(List<JSONObject> list) {
        if (getView() == null) {
            return;
        }
        contacts.clear();
        contacts.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private class ContactAdapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                Context context = parent.getContext();
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                LinearLayout top = new LinearLayout(context);
                TextView name = new TextView(context);
                name.setTextSize(16);
                name.setTextColor(0xFF333333);
                top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView time = new TextView(context);
                time.setTextColor(0xFF999999);
                top.addView(time);
                row.addView(top);
                TextView content = new TextView(context);
                content.setTextColor(0xFF666666);
                content.setSingleLine(true);
                row.addView(content);
            }
            JSONObject contact = contacts.get(position);
            LinearLayout top = (LinearLayout) row.getChildAt(0);
            ((TextView) top.getChildAt(0)).setText(contact.optString("contactId"));
            long time = contact.optLong("time", 0);
            ((TextView) top.getChildAt(1)).setText(time > 0 ? format.format(new Date(time)) : "");
            ((TextView) row.getChildAt(1)).setText(contact.optString("content"));
            return row;
        }
    }
}
