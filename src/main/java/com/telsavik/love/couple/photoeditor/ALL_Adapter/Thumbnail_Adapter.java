/*
 * Shows filter preview bitmaps in a RecyclerView and reacts to taps on them. Each row is inflated
 * from a portrait or landscape layout, chosen by the shared AppConstants.orientation. It is bound
 * with its ThumbnailItem image and gets a border when its position equals
 * AppConstants.selectedFilterPosition. A tap on a new position passes that item's filter to the
 * listener, stores the position in both the static selectedPosition and AppConstants, and rebinds
 * every row so the border moves. The tap then opens or closes the current activity's filter panel,
 * depending on the position.
 */
package com.telsavik.love.couple.photoeditor.ALL_Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.editor.adapter.common.AppConstants;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;
import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.filters.utils.ThumbnailSelectListener;
import app.filters.utils.ThumbnailItem;

import java.util.List;

public class Thumbnail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<ThumbnailItem> thumbnailItems;
    public ThumbnailSelectListener listener;
    // Position of the last clicked thumbnail
    public static int selectedPosition = -1;


    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        public Round_Corner_Image_View img_thumb;

        public ThumbnailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }



    public Thumbnail_Adapter(Activity activity, List<ThumbnailItem> list, ThumbnailSelectListener thumbnailAdapterInteraction) {
        // The list must be non-null, because size() is called on it before it is stored.
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has " + list.size() + " items");

        this.activity = activity;
        this.thumbnailItems = list;
        this.listener = thumbnailAdapterInteraction;


    }


    @Override
    public int getItemCount() {
        return this.thumbnailItems.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        View inflate_view = null;
        // Compares the shared orientation string with the string resources, so
        // AppConstants.orientation must be set before the first row is created.
        if (AppConstants.orientation.equals(activity.getResources().getString(R.string.portrait))) {
            inflate_view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.graphics_filter_portrait, viewGroup, false);

        } else if(AppConstants.orientation.equals(activity.getResources().getString(R.string.landscape))){
            inflate_view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.graphics_filter_landscape, viewGroup, false);
        }
        return new ThumbnailsViewHolder(inflate_view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailItem thumbnailItem = this.thumbnailItems.get(i);
        Log.v("THUMBNAILS_ADAPTER", "On Bind View Called");
        ThumbnailsViewHolder thumbnailViewHolder = (ThumbnailsViewHolder) viewHolder;
        if (i == AppConstants.selectedFilterPosition) {
            thumbnailViewHolder.img_thumb.setBackground(activity.getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            // Clearing is needed because holders are recycled. A view that once showed the border
            // would otherwise keep it at its new position.
            thumbnailViewHolder.img_thumb.setBackground(null);
        }
        thumbnailViewHolder.img_thumb.setImageBitmap(thumbnailItem.image);

        thumbnailViewHolder.img_thumb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.e("llll_test :", "dsf");

                // Example: with selectedPosition at 2, tapping row 5 notifies the listener and
                // sets both positions to 5. The full rebind then moves the border from row 2 to
                // row 5. Tapping row 5 again skips this block.
                if (selectedPosition != i) {
                    Thumbnail_Adapter.this.listener.onThumbnailSelected(thumbnailItem.filter);
                    AppConstants.selectedFilterPosition = selectedPosition = i;
                    Thumbnail_Adapter.this.notifyDataSetChanged();
                }
                // Runs on every tap, whether the position is new or repeated. Position 0 hides the
                // panel if it is visible. Any other position shows the panel only if it is GONE,
                // so an INVISIBLE panel stays as it is.
                if (AppConstants.orientation.equals(Thumbnail_Adapter.this.activity.getResources().getString(R.string.portrait))) {
                    if (i == 0) {
                        if (PORTRAIT_Image_Edit_Activity.editFilterLayout.getVisibility() == View.VISIBLE) {
                            AppConstants.hideView(PORTRAIT_Image_Edit_Activity.editFilterLayout);
                        }
                    } else if (PORTRAIT_Image_Edit_Activity.editFilterLayout.getVisibility() == View.GONE) {
                        AppConstants.showView(PORTRAIT_Image_Edit_Activity.editFilterLayout);
                    }
                } else if (AppConstants.orientation.equals(Thumbnail_Adapter.this.activity.getResources().getString(R.string.landscape))) {
                    if (i == 0) {
                        if (LANDSCAPE_Image_Edit_Activity.filterPanel.getVisibility() == View.VISIBLE) {
                            AppConstants.hideView(LANDSCAPE_Image_Edit_Activity.filterPanel);
                        }
                    } else if (LANDSCAPE_Image_Edit_Activity.filterPanel.getVisibility() == View.GONE) {
                        AppConstants.showView(LANDSCAPE_Image_Edit_Activity.filterPanel);
                    }
                }
            }
        });
    }


}
