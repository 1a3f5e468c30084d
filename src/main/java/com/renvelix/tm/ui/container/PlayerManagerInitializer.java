/*
 * Makes the GSY video player use Exo2PlayerManager as its playback manager;
 * ContainerActivity.onCreate runs it on the main thread each time the screen is created.
 */
package com.renvelix.tm.ui.container;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import kotlin.jvm.internal.Lambda;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

final class PlayerManagerInitializer extends Lambda implements Function0 {
    public static final PlayerManagerInitializer INSTANCE = new PlayerManagerInitializer();

    public final void initPlayerManager() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    @Override
    public Object invoke() {
        this.initPlayerManager();
        return Unit.INSTANCE;
    }

    PlayerManagerInitializer() {
        super(0);
    }
}
