// Stand-in for ZEGO Express's ZegoDeviceExceptionType (im.zego.zegoexpress.constants): what went wrong with a local device.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceExceptionType {
    GENERIC, INVALID_ID, PERMISSION_NOT_GRANTED, ZERO_CAPTURE_FPS, DEVICE_OCCUPIED, DEVICE_UNPLUGGED
}
