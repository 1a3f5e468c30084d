// Stand-in for XPopup 2.x BottomListPopupView: a title and a list of texts along the bottom; a tap hands the item
// to the OnSelectListener and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createPopupContent() {
        View list = buildList(this, title, data, selectListener);
        list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return list;
    }

    static View buildList(BasePopupView popup, CharSequence title, String[] data, OnSelectListener listener) {
        Context context = popup.getContext();
        int rowHeight = XPopupUtils.dp2px(context, 50);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (title != null && title.length() > 0) {
            TextView titleView = row(context, title, rowHeight);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(titleView);
        }
        for (int i = 0; i < (data != null ? data.length : 0); i++) {
            final int position = i;
            TextView item = row(context, data[i], rowHeight);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                popup.dismiss();
            });
            layout.addView(item);
        }
        return layout;
    }

    private static TextView row(Context context, CharSequence text, int height) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
