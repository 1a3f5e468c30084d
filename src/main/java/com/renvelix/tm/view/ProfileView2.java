/*
 * Builds a detailed profile row in which the type code selects both an icon and a caption, and the
 * given text is shown next to the caption. Types 1 to 17 each have their own caption. The isGirl
 * flag only changes the wording of captions for types 4 to 9 and has no effect on the icon. The
 * layout is inflated into this FrameLayout in the constructor, where all views are filled once.
 */
package com.renvelix.tm.view;

import app.ui.ImageLoaderKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.ConstraintTextImageBinding;

@SuppressLint("ViewConstructor")
public final class ProfileView2 extends FrameLayout {

    /**
     * Set in the constructor; each view lookup below still checks it for null before use.
     */
    private ConstraintTextImageBinding binding;

    public ProfileView2(
            Context context, int type, String text, boolean isGirl) {
        super(context);
        this.binding = ConstraintTextImageBinding.inflate(LayoutInflater.from(context), this, true);
        ImageView imageView = this.binding != null ? this.binding.icon : null;
        if (imageView != null) {
            // Icon depends on the profile item type
            int iconRes = 2131232044;
            switch (type) {
                case 2:
                    iconRes = 2131232059;
                    break;
                case 3:
                    iconRes = 2131232034;
                    break;
                case 4:
                    iconRes = 2131232065;
                    break;
                case 5:
                    iconRes = 2131232055;
                    break;
                case 6:
                    iconRes = 2131232053;
                    break;
                case 7:
                    iconRes = 2131232040;
                    break;
                case 8:
                    iconRes = 2131232057;
                    break;
                case 9:
                    iconRes = 2131232068;
                    break;
                case 10:
                    iconRes = 2131232070;
                    break;
                case 11:
                    iconRes = 2131232037;
                    break;
                case 12:
                    iconRes = 2131232041;
                    break;
                case 13:
                    iconRes = 2131232045;
                    break;
                case 14:
                    iconRes = 2131231888;
                    break;
                case 15:
                    iconRes = 2131231891;
                    break;
                case 16:
                    iconRes = 2131231886;
                    break;
                case 17:
                    iconRes = 2131231895;
                    break;
            }
            ImageLoaderKt.loadResource(imageView, iconRes);
        }
        // The value view receives the caption built below, while the label view receives the
        // caller's text.
        TextView textView = this.binding != null ? this.binding.value : null;
        if (textView != null) {
            // Caption for the item type; some captions follow the flag (她/他)
            String title;
            // Unlike the icon switch, type 1 has its own caption here, and only types outside 1–17
            // reach the default caption.
            switch (type) {
                case 1:
                    title = "家乡：";
                    break;
                case 2:
                    title = "职业：";
                    break;
                case 3:
                    title = "学历：";
                    break;
                case 4:
                    title = isGirl ? "她喜欢的运动：" : "他喜欢的运动：";
                    break;
                case 5:
                    title = isGirl ? "她喜欢的音乐：" : "他喜欢的音乐：";
                    break;
                case 6:
                    title = isGirl ? "她喜欢的电影：" : "他喜欢的电影：";
                    break;
                case 7:
                    title = isGirl ? "她喜欢的食物：" : "他喜欢的食物：";
                    break;
                case 8:
                    title = isGirl ? "她的消遣方式：" : "他的消遣方式：";
                    break;
                case 9:
                    title = isGirl ? "她的旅行足迹：" : "他的旅行足迹：";
                    break;
                case 10:
                    title = "体型标签：";
                    break;
                case 11:
                    title = "颜值标签：";
                    break;
                case 12:
                    title = "身高：";
                    break;
                case 13:
                    title = "ID：";
                    break;
                case 14:
                    title = "性格：";
                    break;
                case 15:
                    title = "情感状态：";
                    break;
                case 16:
                    title = "接收约会：";
                    break;
                case 17:
                    title = "年收入：";
                    break;
                default:
                    title = "其他：";
                    break;
            }
            textView.setText(title);
        }
        TextView textView2 = this.binding != null ? this.binding.label : null;
        // Returning early only skips setting the text, because the caption and icon are already
        // set.
        if (textView2 == null) {
            return;
        }
        textView2.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defers entirely to FrameLayout's measuring, so sizing is the same as it would be without
        // this override.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ProfileView2(
            Context context, int type, String text, boolean isGirl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 defaults isGirl to false, so the captions for types 4–9 use the 他 wording.
        this(context, type, text, (mask & 8) != 0 ? false : isGirl);
    }

}
