// Stand-in for ZEGO Express's ZegoLogConfig (im.zego.zegoexpress.entity): where and how much the engine logs.
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath;
    public long logSize;
}
