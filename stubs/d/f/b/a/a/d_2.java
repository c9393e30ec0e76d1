// Stand-in for the ad library's ad request (d.f.b.a.a.d_2) and its builder d_2.a_2, written from
// the app's callers. The request carries nothing: no ad is ever served.
package d.f.b.a.a;

public final class d_2 {

    /** What a load is given (interstitialAd.a.a(adRequest.a)). */
    public static final class Data {
    }

    public final Data a = new Data();

    public static final class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
