/*
 * Runs when location permission is granted. It posts a LocationPermissionEvent with source 1 and
 * then reloads the fragment through refresh. Because FeedFragment2 ignores source 1 in its
 * permission handler, the list loads once.
 */
package com.renvelix.tm.ui.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import app.event.LocationPermissionEvent;

final class LocationGrantedAction extends Lambda implements Function0 {
    final FeedFragment2 fragment;

    public final void grantLocation() {
        EventBus eventBus = EventBus.getDefault();
        LocationPermissionEvent locationPermissionEvent = new LocationPermissionEvent(1);
        eventBus.post(locationPermissionEvent);
        fragment.refresh();
    }

    @Override
    public Object invoke() {
        grantLocation();
        return Unit.INSTANCE;
    }

    LocationGrantedAction(FeedFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
