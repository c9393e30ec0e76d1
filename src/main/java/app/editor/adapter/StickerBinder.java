/*
 * Binds sticker thumbnails from the activity's stickerItems, loading each through Glide with a
 * cross-fade. An item with a non-empty path is loaded from AppConstants.loadBitmap, and one with
 * an empty path from its url. The item at the static AppConstants.selectedStickerIndex gets a
 * border on its container l1. A tap records the index and adds the sticker to the activity, either
 * straight from the local bitmap or, once a StickerDownloadTask has fetched the url, through
 * onDownloaded.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class StickerBinder implements BinderAdapter.FrameViewFactory {
    public final PORTRAIT_Image_Edit_Activity activity;

    public StickerBinder(PORTRAIT_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new PORTRAIT_Image_Edit_Activity.Sticker_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        PORTRAIT_Image_Edit_Activity.Sticker_Holder viewHolder = (PORTRAIT_Image_Edit_Activity.Sticker_Holder) holder;
        Drawable backgroundDrawable = null;
        if (position == AppConstants.selectedStickerIndex) {
            backgroundDrawable = this.activity.getResources().getDrawable(R.drawable.accent_image_border);
        }
        viewHolder.l1.setBackground(backgroundDrawable);
        RequestBuilder<Drawable> load;
        // An empty path is the only case in which the url is used, both for the thumbnail here and
        // for the tap handler below.
        if (!this.activity.stickerItems.get(position).path.equals("")) {
            load = Glide.with(this.activity.getApplicationContext()).load(AppConstants.loadBitmap(this.activity.stickerItems.get(position).path));
        } else {
            load = Glide.with(this.activity.getApplicationContext()).load(this.activity.stickerItems.get(position).url);
        }
        // The transition is set on the same builder before into() starts the load, so it applies
        // to this load.
        load.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        load.into(viewHolder.img_thumb);
        viewHolder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedStickerIndex = position;
                if (!StickerBinder.this.activity.stickerItems.get(position).path.equals("")) {
                    StickerBinder.this.activity.addSticker(AppConstants.loadBitmap(StickerBinder.this.activity.stickerItems.get(position).path));
                    // The early return keeps a locally stored sticker from also starting a
                    // download.
                    return;
                }
                // The anonymous subclass routes the fetched bitmap to addSticker; execute receives
                // this item's url.
                new StickerDownloadTask(StickerBinder.this.activity) {
                    @Override
                    public void onDownloaded(Bitmap bitmap) {
                        StickerBinder.this.activity.addSticker(bitmap);
                    }
                }.execute(StickerBinder.this.activity.stickerItems.get(position).url);
            }
        });
    }
}
