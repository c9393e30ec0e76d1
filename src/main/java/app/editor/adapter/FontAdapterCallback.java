/*
 * Creates and binds the rows of the font list for LANDSCAPE_Image_Edit_Activity through
 * BinderAdapter. Each row previews its font from the all_fonts asset folder, and the row at
 * AppConstants.selectedFontIndex is tinted colorPrimaryDark. A tap records the new index, applies
 * that font to Text_txt and rebinds the whole list.
 */
package app.editor.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.List;

public class FontAdapterCallback implements BinderAdapter.FrameViewFactory {
    public final LANDSCAPE_Image_Edit_Activity activity;

    public FontAdapterCallback(LANDSCAPE_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int position, int layoutId) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the list.
        return new LANDSCAPE_Image_Edit_Activity.Font_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, final int position, Object callback, List<Object> list) {
        LANDSCAPE_Image_Edit_Activity.Font_Holder font_Holder = (LANDSCAPE_Image_Edit_Activity.Font_Holder) holder;
        font_Holder.relative_back.setBackgroundColor(
                AppConstants.selectedFontIndex == position
                        ? activity.activity.getResources().getColor(R.color.colorPrimaryDark)
                        : activity.activity.getResources().getColor(R.color.colorWhite));

        // The typeface is created from assets on each bind, so fontNames.get(position) must name a
        // file inside all_fonts.
        Typeface fontTypeface = Typeface.createFromAsset(
                activity.activity.getAssets(), "all_fonts/" + activity.fontNames.get(position));
        font_Holder.text_font_style.setTypeface(fontTypeface);

        font_Holder.relative_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedFontIndex = position;
                Typeface selectedFont = Typeface.createFromAsset(
                        activity.activity.getAssets(), "all_fonts/" + activity.fontNames.get(position));
                activity.Text_txt.setTypeface(selectedFont);
                // Rebinding every row is what moves the highlight from the old index to the new
                // one.
                activity.recycler_font_list.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
