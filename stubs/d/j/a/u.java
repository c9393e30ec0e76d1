// Stand-in for the network monitor library's service binder (d.j.a.u) and its connection u.b_2,
// written from the app's callers. The app binds com.novoda.merlin.MerlinService with d_4; once
// bound, the connection hands the service the notifier b, and the service watches connectivity.
package d.j.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.novoda.merlin.MerlinService;

public class u {

    public static class b_2 implements ServiceConnection {
        private final Context context;
        private final c_2 notifier;

        public b_2(Context context, c_2 notifier, Object e, Object c) {
            this.context = context;
            this.notifier = notifier;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder from another service (or none) leaves nothing to watch.
            if (binder instanceof MerlinService.LocalBinder) {
                ((MerlinService.LocalBinder) binder).getService().attach(notifier);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public final Context a;
    public final c_2 b;
    public final Object c;
    public ServiceConnection d_4;
    public final Object e;

    public u(Context a, c_2 b, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.e = e;
        this.c = f;
    }
}
