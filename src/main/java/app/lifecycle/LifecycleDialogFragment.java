/*
 * A DialogFragment that reports its own lifecycle as RxLifecycle FragmentEvents, so Rx streams can
 * be cut off when the dialog goes away. Each lifecycle callback pushes its event into a
 * BehaviorSubject, and the three binding methods build transformers from that subject. Creation
 * events are pushed after the superclass call and teardown events before it, so on the way down
 * subscribers react while the fragment is still intact. show is overridden so the dialog is added
 * through a commit that tolerates lost state.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public class LifecycleDialogFragment extends DialogFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a binding made partway
     * through the lifecycle starts from the current state.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void show(FragmentManager parent, String tag) {
        // 以 null 调用父类方法并忽略异常，随后自行添加并提交事务
        try {
            super.show((FragmentManager) null, tag);
        } catch (Exception ignored) {}

        // With a null parent nothing is added, so the dialog never appears.
        if (parent == null) {
            return;
        }

        FragmentTransaction transaction = parent.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss does not throw when state is already saved, but the added dialog
        // may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends the stream at the event that pairs with the latest one. Subscribed
        // after RESUME, it completes at PAUSE; after CREATE_VIEW, at DESTROY_VIEW; after DETACH,
        // it fails with OutsideLifecycleException.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public final io.reactivex.Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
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
