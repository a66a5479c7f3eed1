package app.product.listener;

/**
 * 产品相关操作回调接口
 */
public interface ProductActionListener {

    /**
     * Takes a boxed Long, so the product id can arrive as null.
     */
    void onFavoriteChanged(Long productId);

    void onRefresh();
}
