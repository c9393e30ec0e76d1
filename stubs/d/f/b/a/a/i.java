// Stand-in for the ad library's interstitial ad (d.f.b.a.a.i), written from the app's callers.
// No ad is ever served: a load answers the listener's a(int) (failed to load) on the main looper,
// after the caller has set its listener, so every flow goes on; show does nothing.
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {

    /** Error code given to a(int): no ad to serve. */
    public static final int ERROR_NO_FILL = 3;

    /** Loads and shows (interstitialAd.a.a(request.a), interstitialAd.a.b()). */
    public final class Loader {

        /** Starts a load; its answer is always "failed to load", delivered on the main looper. */
        public void a(d_2.Data request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Read at delivery time: callers set the listener right after the load.
                    b_2 l = listener;
                    if (l != null) {
                        l.a(ERROR_NO_FILL);
                    }
                }
            });
        }

        /** Shows the loaded ad: there never is one, so nothing happens. */
        public void b() {
        }
    }

    public final Loader a = new Loader();
    private final Context context;
    private String adUnitId;
    private b_2 listener;

    public i(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }
}
