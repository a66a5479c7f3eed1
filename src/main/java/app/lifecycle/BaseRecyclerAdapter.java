/*
 * Generic list adapter in which each row's view type is its item's getType value, which is passed
 * on to the subclass's createItemHolder. Binding goes to bindItemHolder by position. The list
 * methods below change the data only, so callers must notify the adapter themselves.
 */
package app.lifecycle;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T extends Typed> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void removeItem(T item) {
        if (items.contains(item)) {
            items.remove(item);
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show in the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void clear() {
        items.clear();
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewType, viewGroup);
    }

    public abstract void bindItemHolder(int position, RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent);
}
