// Stand-in for the JPush client's cn.jpush.android.service.JCommonService: the service the app extends; nothing binds to it without the push cloud.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
