/*
 * No-op IndexListener, so implementers override only the callbacks they need.
 */
package social.listener;

public class IndexListenerAdapter implements IndexListener {

    @Override
    public void onItemClicked(int index) {}

    @Override
    public void onItemRemoved(int index) {}

}
