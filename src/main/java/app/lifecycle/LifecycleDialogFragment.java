package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import c.k.a.DialogFragment;
import c.k.a.FragmentManager;
import c.k.a.FragmentTransaction;

import f.p.a.LifecycleProvider;
import f.p.a.LifecycleTransformer;
import f.p.a.a.FragmentEvent;
import f.p.a.a.RxLifecycleAndroid;

import g.a.j.BehaviorSubject;

public class LifecycleDialogFragment extends DialogFragment implements LifecycleProvider<FragmentEvent> {

    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void a(FragmentManager parent, String tag) {
        // 以 null 调用父类方法并忽略异常，随后自行添加并提交事务
        try {
            super.a(null, tag);
        } catch (Exception ignored) {}

        if (parent == null) {
            return;
        }

        FragmentTransaction transaction = parent.a();
        transaction.a(this, tag);
        transaction.b();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.b(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }
}
