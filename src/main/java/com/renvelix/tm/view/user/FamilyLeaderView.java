/*
 * Shows a family role badge as an image, chosen by the integer passed to setLeader. Codes 1, 2 and
 * 3 each make the view visible with their own drawable, and any other code hides it. The view
 * keeps no state, so each call alone decides visibility and image.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;
import app.ui2.AppUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvelix.tm.R;

@SuppressLint("AppCompatCustomView")
public final class FamilyLeaderView extends ImageView {
    public FamilyLeaderView(Context context) {
        this(context, null, 0);
    }

    public FamilyLeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyLeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each badge case calls showView before setting the image, so a view hidden by an earlier
     * unknown code shows again when it is reused.
     */
    public void setLeader(int leader) {
        switch (leader) {
            case 1:
                AppUtilsKt.showView(this);
                ImageLoaderKt.setImageRes(this,R.drawable.vip_family_leader_icon);
                break;
            case 2:
                AppUtilsKt.showView(this);
                ImageLoaderKt.setImageRes(this,R.drawable.family_viceLeader_icon);
                break;
            case 3:
                AppUtilsKt.showView(this);
                ImageLoaderKt.setImageRes(this,R.drawable.vip_family_member_icon);
                break;
            default:
                AppUtilsKt.hideView(this);
                break;
        }
    }
}
