/*
 * Builds the portrait frame picker by inflating the layout and creating the repository, the
 * face-selection intent and the interstitialAd. It then fills a two-column RecyclerView through a
 * BinderAdapter whose FrameBinder reads frames from this class's static list. The frameItems and
 * frameSelected fields are static, so every fragment instance and FrameBinder share one copy, and
 * each onCreateView overwrites it.
 */
package app.frame.portrait;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.telsavik.love.couple.photoeditor.FACE_Select_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.BinderAdapter;
import app.editor.adapter.common.FrameRepository;

import d.f.b.a.a.i;

import java.util.Collections;
import java.util.List;

public class PortraitFragment extends Fragment {

    /**
     * Set to true by FrameBinder when a tile is tapped; this class never resets it.
     */
    public static boolean frameSelected;
    /**
     * Static so that FrameBinder can index it by adapter position.
     */
    public static List<FrameRepository.FrameItem> frameItems;

    public Intent faceIntent;
    public FrameRepository frameRepository;
    public i interstitialAd;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.potrait_fragment, container, false);

        frameRepository = new FrameRepository(getContext());
        faceIntent = new Intent(getContext(), FACE_Select_Activity.class);
        interstitialAd = new i(getContext());
        // The Interstitial_ID_Frames_Activity string is passed to interstitialAd here, before any
        // tile can be tapped.
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID_Frames_Activity));

        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycle_portrait);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // A tap stores this label in AppConstants.orientation.
        String category = getResources().getString(R.string.portrait);
        frameItems = frameRepository.getFrameItems();
        BinderAdapter binderAdapter = new BinderAdapter<>(frameItems,R.layout.graphics_frames_portrait);
        binderAdapter.viewFactory = new FrameBinder(this, category);
        recyclerView.setAdapter(binderAdapter);
        // The shuffle runs in place after the adapter is set, and FrameBinder indexes this same
        // list, so tiles are drawn and selected in shuffled order.
        Collections.shuffle(frameItems);
        return inflate;
    }
}
