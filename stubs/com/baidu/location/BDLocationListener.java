// Stand-in for the Baidu location SDK (com.baidu.location): the listener that receives fixes.
package com.baidu.location;

/**
 * Receives each location fix that a started {@link LocationClient} delivers, on the main thread.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
