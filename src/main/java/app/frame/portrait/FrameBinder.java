package app.frame.portrait;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.AppConstants;
import app.editor.adapter.BinderAdapter;

import d.c.a.c_2;
import d.c.a.j;
import d.c.a.s.e_2;
import d.f.b.a.a.b_2;
import d.f.b.a.a.d_2;
import d.f.b.a.a.i;

import java.util.List;

/**
 * Grid cell binder; a tap records the chosen frame in static state, then moves on to face
 * selection.
 */
public class FrameBinder implements BinderAdapter.FrameViewFactory {

    public final String category;
    public final PortraitFragment fragment;

    public FrameBinder(PortraitFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public Object create(ViewGroup parent, int viewType, int layoutResId) {
        return new Landscape_Fragment.FrameViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void bind(Object genericViewHolder, int position, Object binderAdapter, List<Object> payloads) {
        Landscape_Fragment.FrameViewHolder holder = (Landscape_Fragment.FrameViewHolder) genericViewHolder;
        // An empty path means the item's url is loaded as is; otherwise the url is built from the
        // path.
        if (PortraitFragment.frameItems.get(position).path.equals("")) {
            e_2 requestOptions = new e_2();
            requestOptions.a(R.drawable.img_thumb);
            j<Drawable> requestBuilder = c_2.a(fragment.c()).a(PortraitFragment.frameItems.get(position).url);
            requestBuilder.a(requestOptions);
            requestBuilder.a(d.c.a.o.p.d.c_2.a());
            requestBuilder.a(holder.img_frame);
            Log.e("framelist", PortraitFragment.frameItems.get(0).url);
        } else {
            e_2 requestOptions2 = new e_2();
            requestOptions2.a(R.drawable.img_thumb);
            j<Drawable> requestBuilder2 = c_2.a(fragment.c()).a(AppConstants.getFrameUrl(PortraitFragment.frameItems.get(position).path));
            requestBuilder2.a(requestOptions2);
            requestBuilder2.a(d.c.a.o.p.d.c_2.a());
            requestBuilder2.a(holder.img_frame);
        }

        // position is fixed at bind time and is stored as an index into the static frameItems
        // list.
        holder.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are set before the ad request, so they hold even when no ad is shown.
                PortraitFragment.frameSelected = true;
                AppConstants.category = category;
                AppConstants.selectedPosition = position;

                // Load an interstitial ad before moving on to face selection
                i interstitialAd = fragment.interstitialAd;
                d_2 adRequest = new d_2.a_2().a();

                interstitialAd.a.a(adRequest.a);
                // The closed and failed callbacks both open face selection and finish the
                // activity, so the flow continues without an ad.
                fragment.interstitialAd.a(new b_2() {
                    @Override
                    public void a() {
                        fragment.a(fragment.faceIntent);
                        fragment.c().finish();
                    }

                    @Override
                    public void d() {
                        fragment.interstitialAd.a.b();
                    }

                    @Override
                    public void a(int errorCode) {
                        fragment.a(fragment.faceIntent);
                        fragment.c().finish();
                    }
                });
            }
        });
    }
}
