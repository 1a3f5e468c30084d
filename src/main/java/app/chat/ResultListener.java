/*
 * Callback pair: onResult receives an address, and onError signals failure.
 */
package app.chat;

import com.renvelix.tm.entity.MyAddress;

public interface ResultListener {
    public void onResult(MyAddress address);
    public void onError();
}
