// Stand-in for the payment SDK's internal storage helper (modules.security.device...storage.StorageUtils), as far as com.alipay.apmobilesecuritysdk.f.a_2 calls it.
package modules.security.device.core.common.storage;

import android.os.Environment;

public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
