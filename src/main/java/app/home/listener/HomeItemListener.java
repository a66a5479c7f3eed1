package app.home.listener;

/**
 * Row actions of the home page list.
 */
public interface HomeItemListener {

    /**
     * @param type 1 follows the user of the page, 2 unfollows
     */
    void onFollowAction(int type);

    /**
     * @param productId null when the row has no product
     */
    void onProductClick(Long productId);
}
