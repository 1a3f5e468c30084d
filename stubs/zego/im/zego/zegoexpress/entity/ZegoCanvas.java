// Stand-in for ZEGO Express's ZegoCanvas (im.zego.zegoexpress.entity): the view video would be drawn in.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode;

    /**
     * viewMode stays null here; the real constructor sets ASPECT_FIT.
     */
    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
