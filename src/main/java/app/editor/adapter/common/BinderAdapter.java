/*
 * Adapts a list for a RecyclerView by handing row creation and binding to viewFactory, passing it
 * the layoutId and the item at each position; the row count is the list's size. viewFactory must
 * be set before the list first asks for rows, since both calls use it unchecked.
 */
package app.editor.adapter.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A list adapter over items and one row layout; its viewFactory makes and binds the rows.
 */
public class BinderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FrameViewFactory {
        Object createViewHolder(ViewGroup parent, int viewType, int layoutId);

        void bindViewHolder(Object holder, int position, Object item, List<Object> payloads);
    }

    public final List<T> items;
    public final int layoutId;
    public FrameViewFactory viewFactory;

    public BinderAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Whatever the factory returns must be a RecyclerView.ViewHolder, or this cast throws.
        return (RecyclerView.ViewHolder) viewFactory.createViewHolder(parent, viewType, layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Full binds go through the payload overload with an empty list, so the factory has a
        // single bind path.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        viewFactory.bindViewHolder(holder, position, items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
