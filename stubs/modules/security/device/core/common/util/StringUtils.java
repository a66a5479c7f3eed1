// Stand-in for the payment SDK's internal string helper (modules.security.device...util.StringUtils), as far as com.alipay.apmobilesecuritysdk.f.a_2 calls it.
package modules.security.device.core.common.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
