/*
 * Creates and binds the row of overlay blend types in LANDSCAPE_Image_Edit_Activity, one text item
 * per entry of labels. The row at AppConstants.selectedOverlayTypeIndex gets the bg_accent
 * background and every other row gets bg_primary. A tap stores the label in imagePath, records the
 * index and sets the static overlayBlendMode from toBlendMode. It then redraws the overlay at the
 * current selectedOverlayIndex, so the chosen overlay stays and only its mode changes.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OverlayTypeAdapterCallback implements BinderAdapter.FrameViewFactory {
    public final LANDSCAPE_Image_Edit_Activity activity;
    /**
     * Read with labels.get(position) for both text and imagePath, so each bound position must lie
     * within this list.
     */
    public final ArrayList<String> labels;

    public OverlayTypeAdapterCallback(LANDSCAPE_Image_Edit_Activity activity, ArrayList<String> labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int position, int layoutId) {
        return new LANDSCAPE_Image_Edit_Activity.Overlay_Type_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, final int position, Object callback, List<Object> list) {
        LANDSCAPE_Image_Edit_Activity.Overlay_Type_Holder type_Holder = (LANDSCAPE_Image_Edit_Activity.Overlay_Type_Holder) holder;
        type_Holder.txt_type.setBackground(
                position == AppConstants.selectedOverlayTypeIndex
                        ? activity.activity.getResources().getDrawable(R.drawable.bg_accent)
                        : activity.activity.getResources().getDrawable(R.drawable.bg_primary));
        type_Holder.txt_type.setText(labels.get(position));

        type_Holder.txt_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.imagePath = labels.get(position);
                AppConstants.selectedOverlayTypeIndex = position;
                // The mode is stored before drawOverlay runs, so the static field already holds
                // the new mode during the redraw.
                LANDSCAPE_Image_Edit_Activity.overlayBlendMode =
                        activity.toBlendMode(AppConstants.selectedOverlayTypeIndex);
                activity.drawOverlay(AppConstants.selectedOverlayIndex);
                activity.recyler_overlay_type.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
