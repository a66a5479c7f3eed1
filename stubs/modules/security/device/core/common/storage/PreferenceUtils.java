// Stand-in for the payment SDK's internal preferences helper (modules.security.device...storage.PreferenceUtils), as far as com.alipay.apmobilesecuritysdk.f.a_2 calls it.
package modules.security.device.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceUtils {

    public static String get(Context context, String configName, String key, String defValue) {
        return context.getSharedPreferences(configName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void put(Context context, String configName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(configName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
