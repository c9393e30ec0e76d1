/*
 * Binds a row of overlay category labels from the typeNames list passed in. The row at the static
 * AppConstants.selectedOverlayTypeIndex gets the accent background and every other row the primary
 * one. A tap sets the activity's imagePath to the label and stores the type index. It then derives
 * the static overlayMode from that index through overlayModeFor, reapplies the currently selected
 * overlay, and redraws the type list.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OverlayTypeBinder implements BinderAdapter.FrameViewFactory {
    public final PORTRAIT_Image_Edit_Activity activity;
    /**
     * Supplies both the label text and the value copied into imagePath, so its positions must line
     * up with the adapter's item positions.
     */
    public final ArrayList<String> typeNames;

    public OverlayTypeBinder(PORTRAIT_Image_Edit_Activity activity, ArrayList<String> typeNames) {
        this.activity = activity;
        this.typeNames = typeNames;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new PORTRAIT_Image_Edit_Activity.Overlay_Type_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        PORTRAIT_Image_Edit_Activity.Overlay_Type_Holder viewHolder = (PORTRAIT_Image_Edit_Activity.Overlay_Type_Holder) holder;
        if (position == AppConstants.selectedOverlayTypeIndex) {
            viewHolder.txt_type.setBackground(this.activity.activity.getResources().getDrawable(R.drawable.bg_accent));
        } else {
            viewHolder.txt_type.setBackground(this.activity.activity.getResources().getDrawable(R.drawable.bg_primary));
        }
        viewHolder.txt_type.setText(this.typeNames.get(position));
        viewHolder.txt_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sender) {
                // imagePath and overlayMode are updated before applyOverlay runs, so that call
                // sees the new type. The overlay index itself is kept; e.g. overlay 2 stays
                // selected when switching from type 0 to type 1.
                OverlayTypeBinder.this.activity.imagePath = OverlayTypeBinder.this.typeNames.get(position);
                AppConstants.selectedOverlayTypeIndex = position;
                PORTRAIT_Image_Edit_Activity.overlayMode = OverlayTypeBinder.this.activity.overlayModeFor(AppConstants.selectedOverlayTypeIndex);
                OverlayTypeBinder.this.activity.applyOverlay(AppConstants.selectedOverlayIndex);
                OverlayTypeBinder.this.activity.recyler_overlay_type.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
