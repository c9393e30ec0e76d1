package app.shared.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a list out in one row or column.
 */
public class ListLayouts {
    /** orientation: 0 horizontal, 1 vertical; reverse lays the items out from the end. */
    public static void applyLinearLayout(int orientation, boolean reverse, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
    }
}
