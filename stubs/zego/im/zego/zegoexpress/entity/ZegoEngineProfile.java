// Stand-in for ZEGO Express's ZegoEngineProfile (im.zego.zegoexpress.entity): what createEngine is given.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public Application application;
    public ZegoScenario scenario;
}
