/*
 * Looks up an address for a location with the platform Geocoder in the Chinese locale, on an
 * AsyncTask worker thread. It reports to a ResultListener on the main thread. Only the first match
 * is used. No match, a null list or any exception inside the try all lead to onError.
 */
package com.renvelix.tm.internal;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.renvelix.tm.entity.MyAddress;

import java.util.List;
import java.util.Locale;

import app.chat.ResultListener;

import app.ui2.AppUtilsKt;

public final class ReverseGeocodeTask extends AsyncTask<Location, Void, MyAddress> {
    private final ResultListener callback;

    public ReverseGeocodeTask(@NonNull ResultListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected MyAddress doInBackground(Location... locationArr) {
        // execute must be given at least one location, because this indexing sits outside the try.
        Location location = locationArr[0];
        Geocoder geocoder = new Geocoder(PickSugerApplication.Companion.getInstance(), Locale.CHINESE);
        try {
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                // The coordinates come from the matched address, not from the input location.
                return new MyAddress(address.getLatitude(), address.getLongitude(), address.getAdminArea(), AppUtilsKt.getCityName(address), address.getAddressLine(0));
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(MyAddress address) {
        if (address != null) {
            callback.onResult(address);
        } else {
            callback.onError();
        }
    }
}
