/*
 * Callback telling a listener that the Model at a given position changed.
 */
package app.model;

public interface ItemListener {
    void onItemChanged(Model itemDef,int pos);
}
