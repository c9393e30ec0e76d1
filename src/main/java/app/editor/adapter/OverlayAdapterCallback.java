/*
 * Creates and binds the overlay thumbnails of LANDSCAPE_Image_Edit_Activity. Each row shows the
 * drawable at overlayResIds.get(position), and the row at AppConstants.selectedOverlayIndex gets
 * the accent border. A tap stores the index, redraws the overlay and rebinds the list.
 * OverlayTypeAdapterCallback redraws this same static index when the blend type changes, so the
 * two lists share it.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.List;

public class OverlayAdapterCallback implements BinderAdapter.FrameViewFactory {
    public final LANDSCAPE_Image_Edit_Activity activity;

    public OverlayAdapterCallback(LANDSCAPE_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int position, int layoutId) {
        return new LANDSCAPE_Image_Edit_Activity.Overlay_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, final int position, Object callback, List<Object> list) {
        LANDSCAPE_Image_Edit_Activity.Overlay_Holder overlay_Holder = (LANDSCAPE_Image_Edit_Activity.Overlay_Holder) holder;
        // A null background clears any border left by an earlier binding of a recycled row.
        overlay_Holder.img_thumb.setBackground(
                position == AppConstants.selectedOverlayIndex
                        ? activity.activity.getResources().getDrawable(R.drawable.accent_image_border)
                        : null);
        overlay_Holder.img_thumb.setImageDrawable(
                activity.activity.getResources().getDrawable(activity.overlayResIds.get(position)));

        overlay_Holder.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedOverlayIndex = position;
                // drawOverlay reads the index just stored, and notifyDataSetChanged then moves the
                // border to the tapped row.
                activity.drawOverlay(AppConstants.selectedOverlayIndex);
                activity.recyler_overlay.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
