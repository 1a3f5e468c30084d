// Stand-in for PictureSelector 3 OnKeyValueResultCallbackListener: a source path and the path made from it.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
