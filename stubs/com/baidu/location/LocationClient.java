// Stand-in for the Baidu location SDK (com.baidu.location): the client that takes a fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes one location fix per {@link #start()} and hands it to the registered listeners on the main
 * thread. The fix comes from the Java system property {@value #LOCATION_PROPERTY}, written as
 * "latitude,longitude,address" (for example "39.9,116.4,北京市东城区"). Without the property, or
 * when it cannot be read, the fix is a failure whose getLocType() is
 * {@link BDLocation#TypeServerError}.
 */
public class LocationClient {

    /** The system property that holds the device's position. */
    public static final String LOCATION_PROPERTY = "normero.location";

    private static final String TAG = "LocationClient";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Runnable pending;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts the client and posts one fix to the listeners. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final BDLocation location = readLocation();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        };
        mainHandler.post(pending);
    }

    /** Stops the client; a fix not yet delivered is dropped. */
    public void stop() {
        started = false;
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setCoorType(option.coorType);
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            Log.w(TAG, "no " + LOCATION_PROPERTY + " set: location failed");
            return location;
        }
        String[] parts = value.split(",", 3);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setLocType(BDLocation.TypeNetWorkLocation);
            if (option.needAddress && parts.length > 2) {
                location.setAddress(parts[2].trim());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "unreadable " + LOCATION_PROPERTY + "=" + value + ": location failed");
            return new BDLocation();
        }
        return location;
    }
}
