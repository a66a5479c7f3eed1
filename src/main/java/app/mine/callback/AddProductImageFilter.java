/*
 * Matisse filter restricted to image MIME types. Returning null instead of an IncapableCause tells
 * the picker the item is selectable, so every image passes.
 */
package app.mine.callback;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Filter handed to the picker in AddProductPermissionCallback. It returns null for every item.
 */
public class AddProductImageFilter extends Filter {

    public final AddProductPermissionCallback owner;

    @Override
    public IncapableCause filter(Context context, Item item) {
        return null;
    }

    public AddProductImageFilter(AddProductPermissionCallback owner) {
        this.owner = owner;
    }

    /**
     * Matisse consults filter() only for items whose type is in this image set.
     */
    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }
}
