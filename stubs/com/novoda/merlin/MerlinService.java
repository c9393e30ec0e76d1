// Stand-in for the network monitor library's service (com.novoda.merlin.MerlinService), written
// from the app's callers. A bound service: once a notifier is attached it watches the
// connectivity broadcast and, each time the active network turns connected, runs the notifier
// (every registered connectable's a()).
package com.novoda.merlin;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import d.j.a.c_2;

public class MerlinService extends Service {

    /** What onBind returns: gives the bound client the service. */
    public class LocalBinder extends Binder {
        public MerlinService getService() {
            return MerlinService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private c_2 notifier;
    private BroadcastReceiver receiver;
    private boolean connected;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Starts watching connectivity for the notifier (again on every bind: the latest wins). */
    public void attach(c_2 notifier) {
        this.notifier = notifier;
        if (receiver != null) {
            return;
        }
        connected = isConnected();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean now = isConnected();
                boolean changedToConnected = now && !connected;
                connected = now;
                if (changedToConnected && MerlinService.this.notifier != null) {
                    MerlinService.this.notifier.onConnect();
                }
            }
        };
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
