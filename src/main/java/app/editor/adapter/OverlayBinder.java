/*
 * Binds overlay thumbnails from the activity's overlayDrawables list of resource ids. The
 * thumbnail whose position matches the static AppConstants.selectedOverlayIndex is framed with a
 * border. A tap records the position, asks the activity to apply that overlay, then redraws the
 * overlay list so the border moves to the tapped item.
 */
package app.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.List;

public class OverlayBinder implements BinderAdapter.FrameViewFactory {
    public final PORTRAIT_Image_Edit_Activity activity;

    public OverlayBinder(PORTRAIT_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new PORTRAIT_Image_Edit_Activity.Overlay_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        PORTRAIT_Image_Edit_Activity.Overlay_Holder viewHolder = (PORTRAIT_Image_Edit_Activity.Overlay_Holder) holder;
        // A null background is set for unselected rows on purpose, so a recycled holder that last
        // showed the border loses it.
        Drawable backgroundDrawable = null;
        if (position == AppConstants.selectedOverlayIndex) {
            backgroundDrawable = this.activity.activity.getResources().getDrawable(R.drawable.accent_image_border);
        }
        viewHolder.img_thumb.setBackground(backgroundDrawable);
        // Each list entry is a drawable resource id, unboxed with intValue() before the lookup.
        viewHolder.img_thumb.setImageDrawable(this.activity.activity.getResources().getDrawable(this.activity.overlayDrawables.get(position).intValue()));
        viewHolder.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedOverlayIndex = position;
                // The index passed is the static just written, so applyOverlay and the following
                // binds see the same selection.
                OverlayBinder.this.activity.applyOverlay(AppConstants.selectedOverlayIndex);
                OverlayBinder.this.activity.recyler_overlay.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
