/*
 * Bottom popup that lets the user pick a price from a wheel embedded in the popup's frame. A null
 * or empty price list closes it at once. Otherwise the wheel starts on the option whose coin
 * equals the given coin, or on the first option. A shared ObjectRef carries the current option:
 * SelectPriceAction writes it from the picker callback, and ConfirmPriceAction reads it on
 * confirm. onConfirm receives the option only after the charm-level check there.
 */
package com.renvelix.tm.view.dialog;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.ui.binding.FrameButtonBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseBottomPopupView;
import com.renvelix.tm.entity.PriceOption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SelectPricePopup extends BaseBottomPopupView<FrameButtonBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * 0, 1 and 2 select the three title texts; any other value gives an empty title.
     */
    private final int type;
    /**
     * When non-null, preselects the matching option; when null, the first option is preselected.
     */
    private final Integer coin;
    private final List<PriceOption> prices;
    private final Function1<PriceOption, Unit> onConfirm;

    public SelectPricePopup(Context context, int type, Integer num, List<PriceOption> list, Function1<? super PriceOption, Unit> onConfirm) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.type = type;
        this.coin = num;
        this.prices = list;
        this.onConfirm = (Function1<PriceOption, Unit>) onConfirm;
    }

    /**
     * Static accessors through which ConfirmPriceAction and SelectPriceAction reach private state.
     */
    public static final Function1<PriceOption, Unit> onConfirmOf(SelectPricePopup popup) {
        return popup.onConfirm;
    }

    public static final List<PriceOption> pricesOf(SelectPricePopup popup) {
        return popup.prices;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_price;
    }

    private final String getTitle() {
        switch (this.type) {
            case 0:
                return "聊天价格";
            case 1:
                return "语音价格";
            case 2:
                return "视频价格";
            default:
                return "";
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        List<PriceOption> prices = this.prices;
        // Closes before any binding or picker setup, so the code below may index prices safely.
        if (prices == null || prices.isEmpty()) {
            dismiss();
            return;
        }
        FrameButtonBinding mBinding = getMBinding();
        TextView label = mBinding != null ? mBinding.label : null;
        if (label != null) {
            label.setText(getTitle());
        }
        ObjectRef priceOption = new ObjectRef();
        priceOption.element = this.prices.get(0);
        int i = 0;
        // The last match wins. With option coins [10, 20, 20] and coin 20, the holder takes the
        // third option and i becomes 2. areEqual compares the Integer values, not references.
        if (this.coin != null) {
            int index = 0;
            for (Object obj : this.prices) {
                int i2 = index + 1;
                // Guards against the running index wrapping negative on an overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PriceOption priceOption2 = (PriceOption) obj;
                if (priceOption2.getCoin() != null && Intrinsics.areEqual(priceOption2.getCoin(), this.coin)) {
                    priceOption.element = priceOption2;
                    i = index;
                }
                index = i2;
            }
        }
        FrameButtonBinding mBinding1 = getMBinding();
        FrameLayout frameLayout = mBinding1 != null ? mBinding1.frame : null;
        if (frameLayout != null) {
            // The picker is embedded in frameLayout as its decor view and is not cyclic. Outside
            // taps do not cancel it, and the wheel starts at index i, matching the holder.
            OptionsPickerView<String> build = new OptionsPickerBuilder(getContext(), (i3, i4, i5, view) -> onCreate$lambda$0(this, priceOption, i3, i4, i5, view))
                    .setLayoutRes(R.layout.pickerview_options, view -> onCreate$lambda$1(view))
                    .setDecorView(frameLayout).setContentTextSize(18).setSelectOptions(i).setTextColorCenter(Color.parseColor("#A5A5A5")).setTextColorOut(ViewCompat.MEASURED_STATE_MASK)
                    .setBgColor(0).setDividerColor(0).setCyclic(false, false, false).setLineSpacingMultiplier(0).setOutSideCancelable(false).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            // Null titles become empty strings, so the wheel keeps one entry per price and a wheel
            // index maps directly to prices.
            List<PriceOption> list = this.prices;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PriceOption priceOption3 : list) {
                String title = priceOption3.getTitle();
                if (title == null) {
                    title = "";
                }
                arrayList.add(title);
            }
            build.setPicker(arrayList);
            build.show(false);
            FrameButtonBinding mBinding2 = getMBinding();
            // The confirm button gets the same picker and holder that the select callback writes
            // to.
            ClickUtils.setOnViewClick(mBinding2 != null ? mBinding2.button : null, new ConfirmPriceAction(build, priceOption, this));
        }
    }

    /**
     * Only the first wheel's index is used; the others are ignored.
     */
    private static final void onCreate$lambda$0(SelectPricePopup this$0, ObjectRef priceOption, int i, int i2, int i3, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(priceOption, "$priceOption");
        AppUtilsKt.runOnMain(null, new SelectPriceAction(i, this$0, priceOption));
    }

    /**
     * The custom layout's views get no handlers here; the choice is read through returnData when
     * confirm is clicked.
     */
    private static final void onCreate$lambda$1(View view) {
    }

    @Override
    public FrameButtonBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameButtonBinding bind = FrameButtonBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
