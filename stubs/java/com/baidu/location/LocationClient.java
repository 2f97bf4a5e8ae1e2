// Stand-in for the Baidu location SDK's LocationClient (not rebuilt here): once started, gives its listeners one fix on the main thread, the centre of Luoyang (the app's default point).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    public LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation();
        location.latitude = 34.62051099370204;
        location.longitude = 112.45384128237674;
        location.radius = 40f;
        location.locType = BDLocation.TypeNetWorkLocation;
        location.city = "洛阳市";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
