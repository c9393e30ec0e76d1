/*
 * Keeps static state, a flag and a list of frame items, shared by all code that uses the class. It
 * also defines the frame row holder, whose two view fields ButterKnife fills during construction.
 */
package com.telsavik.love.couple.photoeditor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.editor.adapter.common.FrameRepository;

import java.util.List;

public class Landscape_Fragment extends Fragment {
    public static boolean flag;
    public static List<FrameRepository.FrameItem> frameList;


    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_frame;
        public RelativeLayout relative_main;

        public FrameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
