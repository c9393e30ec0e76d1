// Stand-in for the ad library's banner view (d.f.b.a.a.f_2), written from the app's callers.
// No ad is ever served: the banner stays an empty view.
package d.f.b.a.a;

import android.content.Context;
import android.widget.LinearLayout;

public class f_2 extends LinearLayout {
    private e_2 adSize;
    private String adUnitId;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner for the request: no ad is served, so the view stays empty. */
    public void a(d_2 request) {
    }
}
