// Stand-in for ZEGO Express's IZegoUploadLogResultCallback (im.zego.zegoexpress.callback).
package im.zego.zegoexpress.callback;

public interface IZegoUploadLogResultCallback {
    void onUploadLogResult(int errorCode);
}
