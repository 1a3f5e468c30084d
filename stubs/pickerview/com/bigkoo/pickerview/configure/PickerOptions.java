// Stand-in for Android-PickerView's PickerOptions: what the builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public int option1, option2, option3;
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int bgColorWheel = Color.WHITE;
    /** The dimmed backdrop around the picker. */
    public int backgroundId = 0x60000000;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
}
