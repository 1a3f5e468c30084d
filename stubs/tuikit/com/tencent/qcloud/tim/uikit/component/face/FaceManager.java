// Stand-in for the old TUIKit's FaceManager (com.tencent.qcloud.tim.uikit.component.face): emoji text and custom
// sticker bitmaps. No emoji or sticker sets are bundled with this app, so text shows as written and no sticker is found.
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;
import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content);
    }

    /** The bitmap of sticker name in custom group groupIndex, or null when no such sticker is registered. */
    public static Bitmap getCustomBitmap(int groupIndex, String name) {
        return null;
    }
}
