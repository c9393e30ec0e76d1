/*
 * Hosts a tabbed pager of frame pages. onCreate builds the screen, the q object kept in
 * networkMonitor, a banner view and a FramePagerAdapter holding one portrait page, then asks for
 * storage and camera permissions. The permission answer decides what comes next. With everything
 * granted but no connection, a dialog is shown and a callback that starts FrameSyncTask is
 * registered with networkMonitor. With any refusal, a dialog offers the app's settings page.
 * networkMonitor's service connection is bound in onResume and released in onPause, so those two
 * calls must stay paired.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.editor.adapter.CancelDialogListener;
import app.editor.adapter.FramesPageListener;
import app.editor.adapter.common.AppConstants;
import app.frame.portrait.PortraitFragment;
import app.editor.sync.FrameSyncTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.novoda.merlin.MerlinService;

import d.b.g.d_2;
import d.f.b.a.a.e_2;
import d.f.b.a.e.a.mx1;
import d.g.a.g;
import d.j.a.d0;
import d.j.a.f0;
import d.j.a.q;
import d.j.a.r;
import d.j.a.t;
import d.j.a.u;

import java.util.ArrayList;
import java.util.List;

public class FRAMES_Activity extends AppCompatActivity {
    /**
     * Built in onCreate. Its a part is bound to MerlinService in onResume and unbound in onPause,
     * and its b.a holds the callbacks registered after a permission grant made without a
     * connection.
     */
    public q networkMonitor;
    public d.f.b.a.a.f_2 bannerAd;
    public Activity activity;
    /**
     * Created in onCreate before selectTab first runs; selectTab reads its lists by tab position.
     */
    public FramePagerAdapter pagerAdapter;
    public TabLayout tablayout_frame;
    public ViewPager viewPager_frame;
    /**
     * Only index 1 is read, for the single portrait tab added in onCreate.
     */
    public int[] tabIcons = {
            R.drawable.ic_landscape_black,
            R.drawable.ic_portrait_black
    };


    /**
     * Static route to selectTab for code that holds only an FRAMES_Activity reference.
     */
    public static void selectTabOf(FRAMES_Activity f, int position) {
        f.selectTab(position);
    }

    /**
     * Rebuilds every tab's custom view in black, then rebuilds tab i in colorPrimaryDarkTP70, so
     * afterwards exactly one tab shows as selected. Titles and icons come from the adapter's lists
     * at the same index, so those lists need an entry for each tab. An i outside the tab range
     * makes getTabAt return null and the call fail.
     */
    public final void selectTab(int i) {
        // Every tab gets an unselected view first, then the chosen one is highlighted
        for (int j = 0; j < tablayout_frame.getTabCount(); j++) {
            TabLayout.Tab tab = tablayout_frame.getTabAt(j);
            tab.setCustomView(null);
            FramePagerAdapter adapter = pagerAdapter;
            View view = LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab, null);
            TextView title = (TextView) view.findViewById(R.id.text1);
            title.setText(adapter.fragmentTitles.get(j));
            title.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorBlack));
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            icon.setImageResource(adapter.fragmentIcons.get(j).intValue());
            icon.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
            tab.setCustomView(view);
        }
        // The selected tab is inflated again from scratch rather than recoloured, replacing the
        // black view the loop gave it.
        TabLayout.Tab tab = tablayout_frame.getTabAt(i);
        tab.setCustomView(null);
        FramePagerAdapter adapter = pagerAdapter;
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab, null);
        TextView title = (TextView) view.findViewById(R.id.text1);
        title.setText(adapter.fragmentTitles.get(i));
        title.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimaryDarkTP70));
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageResource(adapter.fragmentIcons.get(i).intValue());
        icon.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimaryDarkTP70), PorterDuff.Mode.SRC_ATOP);
        tab.setCustomView(view);
    }
    /**
     * super is not called, so the back key never finishes the screen by itself. g is set up with a
     * b_2 built from 1 and 3 and the dialog_message string. Callbacks a and c call finishAffinity,
     * which ends this activity and those below it in its task, while b does nothing.
     */
    @Override
    public void onBackPressed() {

        g.b_2 config = new g.b_2(1, 3);
        config.c = R.string.dialog_message;
        g.a = config;
        g.b = new g.a_2() {
            @Override
            public void a() {
                finishAffinity();
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
                finishAffinity();
            }
        };
        g.c(this);
        g.d(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frames_activity);
        Log.v("LLLLL_PERMISION", "onCreate");

        d_2.a(getApplicationContext());

        d.b.g.b_2.a();
        d.b.g.a_2.a();

        // One d0 object is created and handed to both c_2 and f0, so the service binder and the
        // event dispatcher built below share it. networkMonitor is then assembled from those two
        // parts.
        r builder = new q.a_2();
        builder.b = new d0<>();
        builder.a = new d.j.a.c_2(builder.b);
        u serviceBinder = new u(this, builder.a,
                builder.e, builder.f);
        f0 eventDispatcher = new f0(builder.b, builder.c, builder.d_4);
        networkMonitor = new q(serviceBinder, eventDispatcher);
        String appId = getResources().getString(R.string.admob_App_ID);

        // The admob_App_ID string is passed to mx1 before the banner view below is created and
        // given its request.
        mx1.a().a(this, appId, null);
        // The banner view is added to lay_adview, which the cast below requires to be a
        // LinearLayout.
        View frameBanner = findViewById(R.id.lay_adview);
        bannerAd = new d.f.b.a.a.f_2(this);
        bannerAd.setAdSize(e_2.e);
        String bannerId = getResources().getString(R.string.Banner_ID_Frames_Activity);
        bannerAd.setAdUnitId(bannerId);
        ((LinearLayout) frameBanner).addView(bannerAd);
        d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();
        bannerAd.a(adRequest);

        activity = this;
        // Fills viewPager_frame and tablayout_frame through FRAMES_Activity_ViewBinding. It must
        // follow setContentView and run before the pager is used below.
        ButterKnife.bind(activity);
        pagerAdapter = new FramePagerAdapter(getSupportFragmentManager(), this);
        // The three adapter lists are appended together so that one index refers to the same page,
        // title and icon.
        FramePagerAdapter adapter = pagerAdapter;
        PortraitFragment portraitFragment = new PortraitFragment();
        int icon = tabIcons[1];
        adapter.fragments.add(portraitFragment);
        adapter.fragmentTitles.add("Portrait");
        adapter.fragmentIcons.add(Integer.valueOf(icon));
        viewPager_frame.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, here one, and selectTab(0) then
        // gives it the highlighted custom view.
        tablayout_frame.setupWithViewPager(viewPager_frame);
        selectTab(0);
        // Page changes go to a FramesPageListener that is given this activity.
        viewPager_frame.addOnPageChangeListener(new FramesPageListener(this));
        // Storage and camera access; the answer comes to onRequestPermissionsResult as code 1.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 1);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the request made in onCreate, is handled; any other code returns at once.
        if (requestCode != 1) {
            return;
        }
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            // A single denied result marks the whole request as refused. An empty result
            // array counts as granted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            // With everything granted and a network available, the method returns without further
            // action; only the no-connection case does more.
            if (!AppConstants.isNetworkAvailable(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("No Internet Connection");
                builder.setMessage("You need to have Mobile Data or wifi to access this.");
                builder.setCancelable(false);
                // The dialog is not cancelable, so back presses and outside touches leave it open;
                // only OK, handled by CancelDialogListener, closes it.
                builder.setPositiveButton("OK", new CancelDialogListener(this));
                builder.create().show();
                // Runs the task once the device is connected
                d.j.a.d_2 connectable = new d.j.a.d_2() {
                    @Override
                    public void a() {
                        new FrameSyncTask(FRAMES_Activity.this).execute(new String[0]);
                    }
                };
                // The callback goes into networkMonitor.b.a. If that holder is null, the exception
                // made by t.a for d.j.a.d_2 is thrown instead. The contains check keeps one object
                // from being added twice.
                d0 connectables = networkMonitor.b.a;
                if (connectables == null) {
                    throw t.a(d.j.a.d_2.class);
                }
                if (!connectables.a.contains(connectable)) {
                    connectables.a.add(connectable);
                }
                return;
            }
            return;
        }
        // Any refusal leads here. Go to settings opens this package's app details page through
        // ACTION_APPLICATION_DETAILS_SETTINGS, and Cancel only closes the dialog.
        new AlertDialog.Builder(this).setMessage("You need to enable permissions to use this feature").setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("LLLLL_PERMISION", "onResume");

        // Bind the service that watches the network connection
        u binder = networkMonitor.a;
        // The u.b_2 connection is created only once and kept in d_4, so onPause unbinds the very
        // object bound here. BIND_AUTO_CREATE starts MerlinService if it is not already running.
        if (binder.d_4 == null) {
            binder.d_4 = new u.b_2(binder.a, binder.b, binder.e, binder.c);
        }
        Intent intent = new Intent(binder.a, MerlinService.class);
        binder.a.bindService(intent, binder.d_4, Context.BIND_AUTO_CREATE);
        // resumeCount lives in AppConstants and FREE_Crop_Activity raises it too, so the count
        // spans both screens. On every fifth resume overall (5, 10, 15 ...) g is set up as in
        // onBackPressed, but with callbacks that do nothing.
        AppConstants.resumeCount++;
        if (AppConstants.resumeCount % 5 == 0) {
            g.b_2 config = new g.b_2(1, 3);
            config.c = R.string.dialog_message;
            g.a = config;
            g.b = new g.a_2() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c() {

                }
            };
            g.c(this);
            g.d(this);
        }

    }


    /**
     * Runs after onResume in the lifecycle, so d_4 has been created by the time it is unbound
     * here.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Releases the binding that onResume made; the next resume binds again.
        networkMonitor.a.a.unbindService(networkMonitor.a.d_4);
    }

    /**
     * Keeps pages, icons and titles in three parallel lists that onCreate fills. getCount and
     * getItem use only fragments, while selectTab reads the other two by the same index, so each
     * addition must touch all three.
     */
    public class FramePagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<Integer> fragmentIcons = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();
        /**
         * Used by selectTab to inflate tab views and resolve colors.
         */
        public Context context;

        public FramePagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Tab text comes from the custom views that selectTab sets, not from this title.
         */
        @Override
        public CharSequence getPageTitle(int i) {
            return null;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

    }
}
