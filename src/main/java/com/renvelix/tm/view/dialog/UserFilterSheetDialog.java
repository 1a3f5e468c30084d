/*
 * onCreate restores the stored filter into the age radio group and the hide-greeted box. Confirm
 * maps the checked radio back to an age pair and writes a new HomeFilter as JSON. AGE_BUTTONS and
 * AGE_RANGES are parallel arrays: the button at index i stands for the min/max pair at index i,
 * and null means no bound.
 */
package com.renvelix.tm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import java.util.Objects;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.HomeFilter;

import org.greenrobot.eventbus.EventBus;

import app.chat.DataPrefs;
import app.event.FilterFinishEvent;

/**
 * The home list's filter: an age range and whether to hide users already greeted. Confirming
 * stores the filter for the user ("list.filter") and posts FilterFinishEvent, so the lists reload.
 */
@SuppressLint("ViewConstructor")
public final class UserFilterSheetDialog extends BottomPopupView {
    private static final int[] AGE_BUTTONS = {R.id.filter_age_any, R.id.filter_age_18_25, R.id.filter_age_26_35, R.id.filter_age_36};
    private static final Integer[][] AGE_RANGES = {{null, null}, {18, 25}, {26, 35}, {36, null}};

    public UserFilterSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_filter_sheet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        HomeFilter filter = DataPrefs.INSTANCE.getListFilter();
        RadioGroup ageGroup = findViewById(R.id.filter_age_group);
        CheckBox hideGreeted = findViewById(R.id.filter_hide_greeted);
        int checked = 0;
        // Starts at 1, so index 0 (both bounds null) is the default. A stored 18/25 checks the
        // second button, while a pair not in the table, such as 20/30, falls back to the first.
        for (int i = 1; i < AGE_RANGES.length; i++) {
            if (Objects.equals(AGE_RANGES[i][0], filter.getMinAge()) && Objects.equals(AGE_RANGES[i][1], filter.getMaxAge())) {
                checked = i;
            }
        }
        ageGroup.check(AGE_BUTTONS[checked]);
        // A null setting counts as unchecked.
        hideGreeted.setChecked(Boolean.TRUE.equals(filter.getNotShowHasSayHello()));
        findViewById(R.id.filter_confirm).setOnClickListener(v -> {
            int range = 0;
            // With no radio checked the id is -1 and matches nothing, so the range stays 0 and the
            // filter gets no age bound.
            for (int i = 0; i < AGE_BUTTONS.length; i++) {
                if (AGE_BUTTONS[i] == ageGroup.getCheckedRadioButtonId()) {
                    range = i;
                }
            }
            // Only the age bounds, the old filter's sex and the checkbox are kept; every other
            // field is written as null.
            HomeFilter chosen = new HomeFilter(null, null, null, null, AGE_RANGES[range][0], AGE_RANGES[range][1], null, null,
                    null, null, null, null, null, filter.getSex(), null, hideGreeted.isChecked());
            String json = new Gson().toJson(chosen);
            DataPrefs.INSTANCE.putStringForUser("list.filter", json);
            EventBus.getDefault().post(new FilterFinishEvent());
            dismiss();
        });
    }
}
