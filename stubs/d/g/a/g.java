// Stand-in for the rate-this-app dialog library (d.g.a.g), written from the app's callers.
// c(ctx) records a launch (the first one also records the install time) in SharedPreferences;
// d(ctx) shows the dialog once installed >= installDays days ago and launches >= launchTimes.
// Each button calls the callback b.
package d.g.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class g {

    /** SharedPreferences file and keys holding the counts (tests may set them). */
    public static final String PREFS_NAME = "rate_dialog";
    public static final String KEY_INSTALL_TIME = "install_time";
    public static final String KEY_LAUNCH_TIMES = "launch_times";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The conditions and the message. */
    public static class b_2 {
        public int a;
        public int b;
        /** String resource id of the message. */
        public int c;

        public b_2(int installDays, int launchTimes) {
            this.a = installDays;
            this.b = launchTimes;
        }
    }

    /** The buttons' callback: a() rate now, b() later, c() no thanks. */
    public interface a_2 {
        void a();

        void b();

        void c();
    }

    public static b_2 a;
    public static a_2 b;

    private g() {
    }

    /** Records one launch; the first launch also records the install time. */
    public static void c(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_TIME)) {
            editor.putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /** Shows the dialog when its conditions hold. */
    public static void d(Context ctx) {
        b_2 config = a;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long installed = prefs.getLong(KEY_INSTALL_TIME, System.currentTimeMillis());
        int launches = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        if (System.currentTimeMillis() - installed < config.a * DAY_MILLIS || launches < config.b) {
            return;
        }
        new AlertDialog.Builder(ctx)
                .setMessage(config.c)
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b.a();
                    }
                })
                .setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b.b();
                    }
                })
                .setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b.c();
                    }
                })
                .show();
    }
}
