/*
 * Keeps the expanded flag and an expanded-component id hint for a Material expandable view, and
 * saves both into a Bundle and reads them back. On restore, if the view was expanded, the
 * CoordinatorLayout parent is told its dependent views changed. The widget passed in must itself
 * be a View, since it is cast to one.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 可展开辅助类
 */
public final class ExpandableHelper {
    private final View view;
    private boolean expanded = false;
    private int expandedComponentIdHint = 0;


    /**
     * 构造函数
     */
    public ExpandableHelper(com.google.android.material.expandable.ExpandableWidget expandable) {
        this.view = (View) expandable;
    }


    /**
     * 通知父级CoordinatorLayout
     */
    private void notifyCoordinator() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            // Only a direct CoordinatorLayout parent is notified; any other parent gets no call.
            coordinatorLayout.dispatchDependentViewsChanged(view);
        }
    }


    /**
     * 获取扩展组件Id
     */
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }


    /**
     * 判断是否展开
     */
    public boolean isExpanded() {
        return expanded;
    }


    /**
     * 恢复实例状态
     */
    public void onRestoreInstanceState(Bundle state) {
        // Missing keys fall back to collapsed and id 0, the same as the field defaults; the keys
        // must match those written by onSaveInstanceState.
        this.expanded = state.getBoolean("expanded", false);
        this.expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            notifyCoordinator();
        }
    }


    /**
     * 保存实例状态
     */
    public Bundle onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", this.expanded);
        state.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return state;
    }


    /**
     * 设置扩展组件Id
     */
    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
