// Stand-in for ZEGO Express's ZegoDeviceType (im.zego.zegoexpress.constants): the kind of local device.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceType {
    CAMERA, MICROPHONE, SPEAKER, AUDIO_DEVICE, AUDIO_SESSION
}
