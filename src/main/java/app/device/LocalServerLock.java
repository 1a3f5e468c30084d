/*
 * Provides one process-wide instance that claims a named local server socket as a lock, so a
 * caller can tell whether another process already holds that name. tryLock returns true only when
 * binding throws, after notifying the callback if one is given; once this instance holds a socket,
 * later calls return false without trying to bind again.
 */
package app.device;

import android.net.LocalServerSocket;

import java.io.IOException;

public class LocalServerLock {

    private static volatile LocalServerLock mInstance;
    private volatile LocalServerSocket mServerSocket;

    private String lockName = "test";
    private String[] blockedModeTips = {"com.bly.dkplat", "com.by.chaos", "com.lbe.parallel", "com.excelliance.dualaid", "com.lody.virtual", "com.qihoo.magic"};


    /**
     * Binds a local server socket with the given name.
     * @return true if the name is already bound elsewhere, false otherwise
     */
    public boolean tryLock(String name, LockCallback callback) {
        if (mServerSocket != null) {
            return false;
        } else {
            try {
                mServerSocket = new LocalServerSocket(name);
            } catch (IOException e) {
                if (callback != null) {
                    callback.onLockFailed();
                }
                return true;
            }
        }
        return false;
    }


    public static LocalServerLock getInstance() {
        if (mInstance == null) {
            synchronized (LocalServerLock.class) {
                // Double-checked locking on the volatile field yields a single instance even when
                // first calls race.
                if (mInstance == null) {
                    mInstance = new LocalServerLock();
                }
            }
        }
        return mInstance;
    }

    private LocalServerLock() {
    }

}
