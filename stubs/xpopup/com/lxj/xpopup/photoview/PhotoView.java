// Stand-in for the copy of PhotoView that XPopup 2.x bundles (com.lxj.xpopup.photoview): not served here. The same
// zoomable ImageView as the PhotoView stand-in (stubs/photoview), under XPopup's package.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
