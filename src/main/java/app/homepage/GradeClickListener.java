/*
 * Click handler for the grade entry of the mine screen, built with the view binding and the
 * fragment. The debouncing base class filters quick repeat taps before doClick forwards to the
 * fragment.
 */
package app.homepage;

import android.view.View;

import com.android.tbding.module.mine.fragment.MineFragment;
import com.android.tbding.module.mine.fragment.MineFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Mine tab entry; every click goes straight to the fragment's onClickGrade().
 */
public class GradeClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment fragment;

    public GradeClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickGrade();
    }
}
