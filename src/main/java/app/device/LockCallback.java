/*
 * A single callback, run when a lock attempt finds its name already taken.
 */
package app.device;

/**
 * Told by LocalServerLock.tryLock when the name is already bound by another process.
 */
public interface LockCallback {
    void onLockFailed();
}
