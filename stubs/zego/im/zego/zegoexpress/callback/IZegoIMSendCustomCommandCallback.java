// Stand-in for ZEGO Express's IZegoIMSendCustomCommandCallback (im.zego.zegoexpress.callback).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
