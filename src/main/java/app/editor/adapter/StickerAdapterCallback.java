/*
 * Creates and binds the sticker grid of LANDSCAPE_Image_Edit_Activity from stickerItems. Each cell
 * loads its image with Glide, from a bitmap decoded from the item's local path or, when path is
 * empty, from its url. The cell at AppConstants.selectedStickerIndex gets the accent border. A tap
 * adds the sticker to the editor, at once for a local file or after StickerDownloadTask fetches
 * the url.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class StickerAdapterCallback implements BinderAdapter.FrameViewFactory {
    public final LANDSCAPE_Image_Edit_Activity activity;

    public StickerAdapterCallback(LANDSCAPE_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int position, int layoutId) {
        return new LANDSCAPE_Image_Edit_Activity.Sticker_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object callback, List<Object> list) {
        LANDSCAPE_Image_Edit_Activity.Sticker_Holder sticker_Holder = (LANDSCAPE_Image_Edit_Activity.Sticker_Holder) holder;
        // A null background clears any border a recycled cell may still carry from another
        // position.
        sticker_Holder.l1.setBackground(
                position == AppConstants.selectedStickerIndex
                        ? activity.getResources().getDrawable(R.drawable.accent_image_border)
                        : null);

        RequestBuilder<Drawable> imageRequest;
        // A non-empty path takes precedence over url, and an empty path means the image is loaded
        // from url.
        if (!activity.stickerItems.get(position).path.equals("")) {
            imageRequest = Glide.with(activity.getApplicationContext())
                    .load(AppConstants.loadBitmap(activity.stickerItems.get(position).path));
        } else {
            imageRequest = Glide.with(activity.getApplicationContext())
                    .load(activity.stickerItems.get(position).url);
        }
        // Cross-fade is set on the request before into() starts the load into img_thumb.
        imageRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        imageRequest.into(sticker_Holder.img_thumb);

        sticker_Holder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped position as the static selection, and both branches then read
                // the item at that same position.
                int selected = AppConstants.selectedStickerIndex = position;

                if (!activity.stickerItems.get(selected).path.equals("")) {
                    // A local sticker is decoded again from path on each tap rather than taken
                    // from the thumbnail Glide shows.
                    activity.addSticker(
                            AppConstants.loadBitmap(activity.stickerItems.get(position).path));
                } else {
                    // The download runs off the UI thread; a failure is told to the user and
                    // nothing is added.
                    new StickerDownloadTask(activity) {
                        @Override
                        public void onDownloaded(Bitmap bitmap) {
                            activity.addSticker(bitmap);
                        }
                    }.execute(activity.stickerItems.get(position).url);
                }
            }
        });
    }
}
