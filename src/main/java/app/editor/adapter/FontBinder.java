/*
 * Binds one row per font name in the activity's fontNames list. Each row previews its font and is
 * highlighted when its position equals the shared static AppConstants.selectedFontIndex. Tapping a
 * row stores its position in that static and applies the same asset font to the activity's
 * Text_txt. It then redraws the whole font list, so the old highlight clears and the new one
 * appears.
 */
package app.editor.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import java.util.List;

public class FontBinder implements BinderAdapter.FrameViewFactory {
    public final PORTRAIT_Image_Edit_Activity activity;

    public FontBinder(PORTRAIT_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new PORTRAIT_Image_Edit_Activity.Font_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        PORTRAIT_Image_Edit_Activity.Font_Holder viewHolder = (PORTRAIT_Image_Edit_Activity.Font_Holder) holder;
        // The highlight comes from the static index, not from per-holder state, so a recycled
        // holder is repainted to match the current selection; e.g. with index 3, only the holder
        // bound at position 3 gets the dark color.
        if (AppConstants.selectedFontIndex == position) {
            viewHolder.relative_back.setBackgroundColor(this.activity.activity.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            viewHolder.relative_back.setBackgroundColor(this.activity.activity.getResources().getColor(R.color.colorWhite));
        }
        // The font file is resolved in the assets as "all_fonts/" plus the name at this position,
        // and a new Typeface is built on every bind and again on every tap.
        Typeface face = Typeface.createFromAsset(this.activity.activity.getAssets(), "all_fonts/" + this.activity.fontNames.get(position));
        viewHolder.text_font_style.setTypeface(face);
        viewHolder.relative_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.selectedFontIndex = position;
                Typeface textFont = Typeface.createFromAsset(FontBinder.this.activity.activity.getAssets(), "all_fonts/" + FontBinder.this.activity.fontNames.get(position));
                FontBinder.this.activity.Text_txt.setTypeface(textFont);
                // The whole adapter is redrawn because the previously selected row must also lose
                // its highlight.
                FontBinder.this.activity.recycler_font_list.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
