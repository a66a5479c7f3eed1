/*
 * Checks a list of runtime permissions and asks the system only for those not yet granted. When
 * anything is missing, the outcome arrives later through the activity's permission-result
 * callback, under the given request code.
 */
package app.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 检查危险权限，未授予的权限会被请求
     *
     * @param activity    Context
     * @param code        请求码
     * @param permissions 要请求的权限
     * @return true已经获取权限，false没有获取权限
     */
    public static boolean checkAndRequestPermissions(Context activity, int code, String[] permissions) {
        List<String> mPermissionList = new ArrayList<>();
        //逐个判断你要的权限是否已经通过
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                mPermissionList.add(permission);//添加还未授予的权限
        }
        //申请权限
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            return true;//执行需要使用权限的逻辑
        } else {//请求权限方法
            String[] strings = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The cast requires the passed Context to be an Activity; any other Context throws
            // ClassCastException here.
            ActivityCompat.requestPermissions((Activity) activity, strings, code);
            // False means a request is now pending, not that the user refused.
            return false;
        }
    }
}
