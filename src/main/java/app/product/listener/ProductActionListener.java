package app.product.listener;

/**
 * 产品相关操作回调接口
 */
public interface ProductActionListener {

    /**
     * Takes a boxed Long, so the publisher id can arrive as null.
     */
    void onPublisherClick(Long publisherId);

    void onCommentsTitleClick();
}
