/*
 * Keeps process-wide static indexes of product types by code and by name, and of their tags by
 * name. indexProductTypes fills the maps and getTypeByCode reads them. Repeated indexing adds to
 * the maps without clearing them, and a later entry with the same key replaces the earlier one.
 */
package app.mine.order;

import com.android.tbding.module.mine.model.ProductTag;
import com.android.tbding.module.mine.model.ProductType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTypeCache {

    public static Map<String, ProductType> typeByCode = new HashMap<>();
    public static Map<String, ProductType> typeByName = new HashMap<>();
    public static Map<String, ProductTag> tagByName = new HashMap<>();

    public static ProductType getTypeByCode(String code){
        return typeByCode.get(code);
    }

    /**
     * A type whose getTags() returns null is indexed without tags. A null list argument throws
     * NullPointerException.
     */
    public static void indexProductTypes(List<ProductType> types){
        for (ProductType type : types) {
            typeByCode.put(type.getCode(), type);
            typeByName.put(type.getName(), type);
            if (type.getTags() != null) {
                for (ProductTag tag : type.getTags()) {
                    tagByName.put(tag.getName(), tag);
                }
            }

        }
    }
}
