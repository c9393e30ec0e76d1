package com.telsavik.love.couple.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void startControlOpensFramesScreenWithPortraitTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        main.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FRAMES_Activity.class.getName(), next.getComponent().getClassName());

        FRAMES_Activity frames = Robolectric.buildActivity(FRAMES_Activity.class, next).setup().get();
        TabLayout tabs = frames.tablayout_frame;
        assertEquals(1, tabs.getTabCount());
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.text1);
        assertEquals("Portrait", title.getText().toString());
    }
}
