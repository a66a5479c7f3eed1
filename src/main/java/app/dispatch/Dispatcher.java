/*
 * Callbacks for per-item actions, each given a string id and an int position or type.
 */
package app.dispatch;

public interface Dispatcher {
    void onSelect(String id, int type);

    void onDelete(String id, int pos);

    void onEdit(String id, int pos);

    void onShare(String id, int pos);

    void onOpen(String id,int pos);

    void onClose(String id, int pos);
}
