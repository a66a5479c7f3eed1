package app.lifecycle;

/**
 * 类型支持。
 * <p>
 * 提供条目的类型值，用作列表的视图类型。
 * </p>
 */
public interface Typed {
    /**
     * This value becomes the RecyclerView view type in BaseRecyclerAdapter.
     */
    int getType();
}
