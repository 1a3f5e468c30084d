// Stand-in for PictureSelector 3 OnVideoThumbnailEventListener: makes a cover image for each picked video and hands
// its path back through the callback.
package com.luck.picture.lib.interfaces;

import android.content.Context;

public interface OnVideoThumbnailEventListener {
    void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call);
}
