/*
 * Lets the user pick profile labels. On create it takes the labels already chosen from the
 * launching intent and fetches the full label list through labelService off the main thread. The
 * full list is shown in tag_container and the chosen labels as chips in tag_container_selected.
 * Tapping a label in the full list adds it to selectedLabels and appends a chip; tapping a chip
 * removes it from both. The static on* methods are the entry points that the listener and consumer
 * classes call, and saveLabels sends selectedLabels with the current user id.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.google.android.flexbox.FlexboxLayout;

import app.lifecycle.BaseActivity;
import app.mine.callback.PersonLabelAddClickListener;
import app.mine.callback.PersonLabelDeleteClickListener;
import app.mine.callback.PersonLabelLoadConsumer;
import app.mine.callback.PersonLabelLoadErrorConsumer;
import app.mine.callback.PersonLabelSaveErrorConsumer;
import app.mine.callback.PersonLabelSaveSuccessConsumer;
import app.mine.callback.PersonLabelSelectCallback;
import app.mine.remote.MediaUploader;
import app.common.util.AccountUtils;
import app.common.util.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonLabelSelectActivity extends BaseActivity {
    /**
     * Shared launcher; its start method opens this screen for a result.
     */
    public static final PersonLabelSelectActivity.Launcher launcher = new PersonLabelSelectActivity.Launcher((DefaultConstructorMarker)null);
    /**
     * Chosen labels, kept in the same order as the chips in tag_container_selected, so a list
     * index is also the chip's child index. This can be null when the intent carried no extra,
     * until addSelectedLabel or showSelectedLabels creates the list.
     */
    public ArrayList<String> selectedLabels;
    public MediaUploader labelService = new MediaUploader();
    /**
     * Lazily created cache of looked-up views, keyed by resource id and filled by getView.
     */
    public HashMap viewCache;

    /**
     * Runs with the fetched list: each label gets a clickable view appended to tag_container, and
     * then chips are drawn for the current selection. Because the chips are drawn here, they
     * appear together with the full list.
     */
    public final void showLabels(List<String> labels) {
        Iterable<String> labelIterable = labels;
        Iterator<String> iterator = labelIterable.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String label = (String)element;
            ((FlexboxLayout)this.getView(R.id.tag_container)).addView(this.createLabelView(label));
        }

        this.showSelectedLabels();
    }

    /**
     * Adds a label to the selection unless it is already there. For example, choosing "a" twice
     * leaves one "a" in the list and one chip. The list is created on demand because the intent
     * may have carried no labels.
     */
    public final void addSelectedLabel(String label) {
        if (this.selectedLabels == null) {
            this.selectedLabels = new ArrayList<>();
        }

        ArrayList<String> labels = this.selectedLabels;
        if (labels == null) {
            Intrinsics.throwNpe();
        }

        Iterable<String> labelIterable = labels;
        Iterator<String> iterator = labelIterable.iterator();

        // Linear duplicate check by equals; a match returns before the list or any view changes.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            String selectedLabel = (String)element;
            if (Intrinsics.areEqual(selectedLabel, label)) {
                return;
            }
        }

        // The list and the chip container are appended together so their positions stay aligned.
        ArrayList<String> currentLabels = this.selectedLabels;
        if (currentLabels != null) {
            currentLabels.add(label);
        }

        ((FlexboxLayout)this.getView(R.id.tag_container_selected)).addView(this.createSelectedTagView(label));
    }

    /**
     * Builds a chip for a chosen label: centered text with a delete icon on the right, wrapped
     * size with top and right spacing. Its click removes the label again.
     */
    public final TextView createSelectedTagView(String label) {
        TextView view = new TextView(this);
        view.setBackgroundResource(R.drawable.solid_item_person_label_select);
        // Unit 2 is sp, so the text is 14sp.
        view.setTextSize(2, 14.0F);
        view.setTextColor(ContextCompat.getColor(this, R.color._5E5E5E));
        view.setText(label);
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.icon_tag_del), null);
        // 17 is Gravity.CENTER.
        view.setGravity(17);
        view.setCompoundDrawablePadding(this.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
        params.topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        params.rightMargin = this.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        view.setLayoutParams(params);
        view.setOnClickListener(new PersonLabelDeleteClickListener(this, label));
        return view;
    }

    /**
     * Builds an entry for the full label list. Unlike the chip it has no delete icon, and its
     * click adds the label to the selection.
     */
    public final TextView createLabelView(String label) {
        TextView view = new TextView(this);
        view.setBackgroundResource(R.drawable.solid_item_person_label);
        view.setTextSize(2, 14.0F);
        view.setTextColor(ContextCompat.getColor(this, R.color._5E5E5E));
        view.setText(label);
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
        params.topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dp_11);
        params.bottomMargin = this.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        params.rightMargin = this.getResources().getDimensionPixelOffset(R.dimen.dp_6);
        view.setLayoutParams(params);
        view.setOnClickListener(new PersonLabelAddClickListener(this, label));
        return view;
    }

    /**
     * The index is found before the label is removed. For example, with selection [a, b, c],
     * removing b finds index 1, the list becomes [a, c], and child 1 of tag_container_selected is
     * removed. A label that is not chosen gives -1 and nothing changes.
     */
    public final void removeSelectedLabel(String label) {
        int index = this.indexOfSelectedLabel(label);
        if (index > -1) {
            ArrayList<String> labels = this.selectedLabels;
            if (labels != null) {
                labels.remove(label);
            }

            ((FlexboxLayout)this.getView(R.id.tag_container_selected)).removeViewAt(index);
        }

    }

    /**
     * Returns the position of the first element equal to label, or -1 when the list is null or has
     * no match.
     */
    public final int indexOfSelectedLabel(String label) {
        ArrayList<String> labels = this.selectedLabels;
        if (labels == null) {
            return -1;
        } else {
            int index = -1;
            Iterable<String> labelIterable = labels;
            int position = 0;
            Iterator<String> iterator = labelIterable.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                String selectedLabel = (String)item;
                int current = position++;
                if (Intrinsics.areEqual(selectedLabel, label)) {
                    index = current;
                    break;
                }
            }

            return index;
        }
    }

    /**
     * Looks a view up by id once and reuses it. A null lookup is stored, but since get then
     * returns null it is retried on the next call.
     */
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_person_label_select);
        this.setTitle(R.string.person_label);
        this.setTitleLeftIcon(R.drawable.icon_back_black);
        this.setTitleRightTextRes(R.string.complete);
        this.getTitleView().setListener(new PersonLabelSelectCallback(this));
        Intent intent = this.getIntent();
        ArrayList<String> labels;
        if (intent != null) {
            // This key must match the one Launcher.start writes; if the extra is absent the
            // selection stays null.
            labels = intent.getStringArrayListExtra("person_label_select");
        } else {
            labels = null;
        }

        this.selectedLabels = labels;
        // The selection chips are not drawn here; showLabels draws them once the full list is
        // shown.
        this.loadLabels();
    }

    /**
     * Appends a chip for every chosen label, creating an empty list if there is none. The
     * container is not cleared first.
     */
    public final void showSelectedLabels() {
        if (this.selectedLabels == null) {
            this.selectedLabels = new ArrayList<>();
        }

        ArrayList<String> labels = this.selectedLabels;
        if (labels == null) {
            Intrinsics.throwNpe();
        }

        Iterable<String> labelIterable = labels;
        Iterator<String> iterator = labelIterable.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String label = (String)element;
            ViewGroup container = (FlexboxLayout)this.getView(R.id.tag_container_selected);
            container.addView(this.createSelectedTagView(label));
        }

    }

    @SuppressLint({"CheckResult"})
    public final void saveLabels() {
        // The loading dialog is shown before the request; nothing in this method hides it.
        LoadingDialog.showLoading(this);
        MediaUploader service = this.labelService;
        String userId = AccountUtils.getUserId();
        ArrayList<String> labels = this.selectedLabels;
        // The request runs on the io scheduler, results arrive on the main thread, and
        // bindToLifecycle ties the subscription to this activity. The selection is sent as it
        // stands and may still be null if nothing created it yet.
        service.updateTags(userId, labels).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new PersonLabelSaveSuccessConsumer(this), new PersonLabelSaveErrorConsumer(this));
    }

    /**
     * Returns the live selection list, which may be null.
     */
    public final ArrayList<String> getSelectedLabels() {
        return this.selectedLabels;
    }

    @SuppressLint({"CheckResult"})
    public final void loadLabels() {
        LoadingDialog.showLoading(this);
        // Same threading and lifecycle binding as saveLabels.
        this.labelService.fetchTagList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new PersonLabelLoadConsumer(this), new PersonLabelLoadErrorConsumer(this));
    }

    /**
     * Static bridges that let the callback classes reach the instance methods.
     */
    public static final void onLabelsLoaded(PersonLabelSelectActivity activity, List list) {
        activity.showLabels(list);
    }

    public static final void onSaveClick(PersonLabelSelectActivity activity) {
        activity.saveLabels();
    }

    public static final void onAddLabel(PersonLabelSelectActivity activity, String label) {
        activity.addSelectedLabel(label);
    }

    public static final void onRemoveLabel(PersonLabelSelectActivity activity, String label) {
        activity.removeSelectedLabel(label);
    }

    public static final class Launcher {
        public final void start(Activity activity, ArrayList<String> labels) {
            Intent intent = new Intent(activity, PersonLabelSelectActivity.class);
            intent.putExtra("person_label_select", labels);
            // 1002 is the request code the calling activity receives in onActivityResult.
            activity.startActivityForResult(intent, 1002);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
