/*
 * Callback for a click on, or removal of, the item at a given index.
 */
package social.listener;

public interface IndexListener {

    public void onItemClicked(int index);

    public void onItemRemoved(int index);

}
