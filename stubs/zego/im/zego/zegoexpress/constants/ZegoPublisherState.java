// Stand-in for ZEGO Express's ZegoPublisherState (im.zego.zegoexpress.constants): the publishing state of a stream.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
