package app.lifecycle;

import android.os.Bundle;

import c.b.a.AppCompatActivity;

import f.p.a.LifecycleProvider;
import f.p.a.LifecycleTransformer;
import f.p.a.a.ActivityEvent;
import f.p.a.a.RxLifecycleAndroid;

public class LifecycleActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * Replays the latest lifecycle event to subscribers that join late.
     */
    public final g.a.j.BehaviorSubject<ActivityEvent> lifecycleSubject = g.a.j.BehaviorSubject.j();

    @Override
    public <T> LifecycleTransformer<T> b() {
        return RxLifecycleAndroid.a(lifecycleSubject);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.a(ActivityEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Teardown events are emitted before super and setup events after it, so bound streams see
        // the event while the activity is still intact.
        lifecycleSubject.a(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.a(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.a(ActivityEvent.STOP);
        super.onStop();
    }
}
