/*
 * Supplies the item views for a two-column frame grid and binds each one to the entry at the same
 * index in PortraitFragment's static frameItems list. Each tile's image is loaded with Glide,
 * either from the item's url or from its stored path, with a placeholder and a cross-fade. Tapping
 * a tile records the choice in PortraitFragment.frameSelected and in AppConstants.orientation and
 * AppConstants.selectedFrame. It then registers a callback on the fragment's interstitialAd that
 * starts faceIntent and finishes the hosting activity.
 */
package app.frame.portrait;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import d.f.b.a.a.b_2;
import d.f.b.a.a.d_2;
import d.f.b.a.a.i;

import java.util.List;

public class FrameBinder implements BinderAdapter.FrameViewFactory {

    /**
     * Orientation label that is copied into AppConstants.orientation when a tile is tapped.
     */
    public final String category;
    public final PortraitFragment fragment;

    public FrameBinder(PortraitFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutResId) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself, and attaching here as well would break that.
        return new Landscape_Fragment.FrameViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void bindViewHolder(Object genericViewHolder, int position, Object binderAdapter, List<Object> payloads) {
        Landscape_Fragment.FrameViewHolder holder = (Landscape_Fragment.FrameViewHolder) genericViewHolder;
        // An empty path means the item's url is loaded as is; otherwise the downloaded file at
        // path is loaded.
        if (PortraitFragment.frameItems.get(position).path.equals("")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.img_thumb);
            RequestBuilder<Drawable> requestBuilder = Glide.with(fragment.getActivity()).load(PortraitFragment.frameItems.get(position).url);
            requestBuilder.apply(requestOptions);
            requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(holder.img_frame);
            Log.e("framelist", PortraitFragment.frameItems.get(0).url);
        } else {
            RequestOptions requestOptions2 = new RequestOptions();
            requestOptions2.placeholder(R.drawable.img_thumb);
            // The stored path goes through AppConstants.loadBitmap, and whatever that returns is
            // what Glide loads.
            RequestBuilder<Drawable> requestBuilder2 = Glide.with(fragment.getActivity()).load(AppConstants.loadBitmap(PortraitFragment.frameItems.get(position).path));
            requestBuilder2.apply(requestOptions2);
            requestBuilder2.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            requestBuilder2.into(holder.img_frame);
        }

        // The listener is replaced on every bind, so the position it captures is the one this
        // holder was most recently bound to.
        holder.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortraitFragment.frameSelected = true;
                AppConstants.orientation = category;
                // This index refers to the list's shuffled order, because the list is shuffled in
                // place before any tile is drawn.
                AppConstants.selectedFrame = position;

                // Load an interstitial ad before moving on to face selection
                i interstitialAd = fragment.interstitialAd;
                d_2 adRequest = new d_2.a_2().a();

                interstitialAd.a.a(adRequest.a);
                // Both a() and a(int) run the same navigation, so the face screen opens whichever
                // of them is called; d() only calls interstitialAd.a.b().
                fragment.interstitialAd.a(new b_2() {
                    @Override
                    public void a() {
                        // Finishing the activity right after starting faceIntent removes the frame
                        // picker from the back stack.
                        fragment.startActivity(fragment.faceIntent);
                        fragment.getActivity().finish();
                    }

                    @Override
                    public void d() {
                        fragment.interstitialAd.a.b();
                    }

                    @Override
                    public void a(int errorCode) {
                        fragment.startActivity(fragment.faceIntent);
                        fragment.getActivity().finish();
                    }
                });
            }
        });
    }
}
