// Stand-in for ZEGO Express's IZegoIMSendBarrageMessageCallback (im.zego.zegoexpress.callback).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBarrageMessageCallback {
    void onIMSendBarrageMessageResult(int errorCode, String messageID);
}
