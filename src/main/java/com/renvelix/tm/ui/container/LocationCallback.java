/*
 * Receives a location fix on the permission path of requestLocation, logs it, and passes latitude,
 * longitude, province and city to the activity's presenter.
 */
package com.renvelix.tm.ui.container;

import app.greet.GreetPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.MyAddress;

import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

final class LocationCallback extends Lambda implements Function1 {
    final ContainerActivity activity;

    /**
     * Nothing is sent when the presenter is null. A null province or city becomes an empty string,
     * e.g. a fix with no city sends "" in its place.
     */
    public final void onLocationReceived(MyAddress local) {
        AppUtilsKt.logDebug(this.activity, local.toString());
        GreetPresenter presenter = this.activity.getPresenter();
        if (presenter != null) {
            Double latitude = local.getLatitude();
            Double longitude = local.getLongitude();
            String province = local.getProvince();
            String safeProvince = province == null ? "" : province;
            String city = local.getCity();
            presenter.updateLocation(latitude, longitude, safeProvince, city != null ? city : "");
        }
    }

    @Override
    public Object invoke(Object local) {
        this.onLocationReceived((MyAddress) local);
        return Unit.INSTANCE;
    }

    LocationCallback(ContainerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
