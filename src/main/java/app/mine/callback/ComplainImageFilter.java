/*
 * Matisse filter restricted to image MIME types that rejects nothing: filter() returns null,
 * meaning no IncapableCause, so each image item stays selectable. Only types in constraintTypes
 * are sent through filter().
 */
package app.mine.callback;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Keeps the permission callback that builds it, so each picker session gets its own instance.
 */
public class ComplainImageFilter extends Filter {

    public final ComplainPermissionCallback permissionCallback;

    public ComplainImageFilter(ComplainPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    /**
     * The item is not inspected; every call accepts it.
     */
    @Override
    public IncapableCause filter(Context context, Item selectionSpec) {
        return null;
    }
}
