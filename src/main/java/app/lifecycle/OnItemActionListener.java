/*
 * Single-method callback that takes two int arguments for an item action.
 */
package app.lifecycle;

public interface OnItemActionListener {

    void onItemAction(int rom, int action);
}
