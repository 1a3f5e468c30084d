/*
 * Bottom popup in which the user rates the given user as good or bad, may pick one tag, and
 * submits the result through the message API. Clicking label1 or label2 sets rating, calls
 * resetSelection, and swaps the visible tag area: optionsLayout for good, radioGroup for bad.
 * option1–option4 and option5–option9 form two separate single-choice checkbox groups that write
 * the checked text into selectedTag, which resetSelection clears and the submit handler reads.
 * Submit sends nothing until an attitude is chosen, and for bad also until a tag is chosen. Every
 * view lookup goes through getMBinding and skips a null binding, so if the binding is null when
 * initListeners runs, no handlers are wired.
 */
package com.renvelix.tm.view.dialog;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseBottomPopupView;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.view.AppCommonButton2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils2;

import app.json.ApiClient;

import app.ui.binding.FormBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import java.util.Iterator;

public final class EvaluatePopup extends BaseBottomPopupView<FormBinding> {
    /**
     * Supplies the avatar shown in the header and the id and room id sent with the evaluation.
     */
    private final User user;
    // Chosen attitude: -1 none yet, 1 good, 2 bad
    private int rating;
    /**
     * Text of the currently checked tag, or empty when none is checked; written by both checkbox
     * groups, cleared by resetSelection, read on submit.
     */
    private String selectedTag;

    public EvaluatePopup(Context context, User user) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        // Starting at -1 makes submit refuse to send until label1 or label2 has been clicked.
        this.rating = -1;
        this.selectedTag = "";
    }

    /**
     * Close-icon handler: dismisses without submitting anything.
     */
    private static final Unit initListeners$lambda$0(EvaluatePopup evaluatePopup) {
        evaluatePopup.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Good-attitude handler. The guard makes a repeat click a no-op, so a tag already chosen is
     * not wiped. rating is set before resetSelection because resetSelection reads it: with rating
     * 1 the submit button goes to full opacity, since good can be sent without a tag.
     */
    private static final Unit initListeners$lambda$1(EvaluatePopup evaluatePopup) {
        if (evaluatePopup.rating != 1) {
            evaluatePopup.rating = 1;
            evaluatePopup.resetSelection();
            FormBinding mBinding = evaluatePopup.getMBinding();
            // Marks label1 as selected and label2 as unselected, then gives label3 the accent
            // colour and returns label4 to the default text colour.
            View view = mBinding != null ? mBinding.label1 : null;
            if (view != null) {
                view.setBackgroundResource(R.drawable.select_icon2);
            }
            FormBinding mBinding2 = evaluatePopup.getMBinding();
            View view2 = mBinding2 != null ? mBinding2.label2 : null;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.no_select_icon2);
            }
            FormBinding mBinding3 = evaluatePopup.getMBinding();
            TextView textView = mBinding3 != null ? mBinding3.label3 : null;
            if (textView != null) {
                textView.setTextColor(evaluatePopup.getContext().getResources().getColor(R.color.color_F59B12));
            }
            FormBinding mBinding4 = evaluatePopup.getMBinding();
            TextView textView2 = mBinding4 != null ? mBinding4.label4 : null;
            if (textView2 != null) {
                textView2.setTextColor(evaluatePopup.getContext().getResources().getColor(R.color.color_333333));
            }
            FormBinding mBinding5 = evaluatePopup.getMBinding();
            RadioGroup radioGroup = mBinding5 != null ? mBinding5.radioGroup : null;
            if (radioGroup != null) {
                // Good shows optionsLayout and hides radioGroup, so only one tag area is visible
                // at a time.
                AppUtilsKt.hideView(radioGroup);
            }
            FormBinding mBinding6 = evaluatePopup.getMBinding();
            LinearLayout linearLayout = mBinding6 != null ? mBinding6.optionsLayout : null;
            if (linearLayout != null) {
                AppUtilsKt.showView(linearLayout);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bad-attitude mirror of the good handler. Setting rating to 2 before resetSelection makes it
     * dim the submit button to 0.5 until a bad tag is checked.
     */
    private static final Unit initListeners$lambda$2(EvaluatePopup evaluatePopup) {
        if (evaluatePopup.rating != 2) {
            evaluatePopup.rating = 2;
            evaluatePopup.resetSelection();
            FormBinding mBinding = evaluatePopup.getMBinding();
            View view = mBinding != null ? mBinding.label2 : null;
            if (view != null) {
                view.setBackgroundResource(R.drawable.select_icon2);
            }
            FormBinding mBinding2 = evaluatePopup.getMBinding();
            View view2 = mBinding2 != null ? mBinding2.label1 : null;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.no_select_icon2);
            }
            FormBinding mBinding3 = evaluatePopup.getMBinding();
            TextView textView = mBinding3 != null ? mBinding3.label4 : null;
            if (textView != null) {
                textView.setTextColor(evaluatePopup.getContext().getResources().getColor(R.color.color_F59B12));
            }
            FormBinding mBinding4 = evaluatePopup.getMBinding();
            TextView textView2 = mBinding4 != null ? mBinding4.label3 : null;
            if (textView2 != null) {
                textView2.setTextColor(evaluatePopup.getContext().getResources().getColor(R.color.color_333333));
            }
            FormBinding mBinding5 = evaluatePopup.getMBinding();
            RadioGroup radioGroup = mBinding5 != null ? mBinding5.radioGroup : null;
            if (radioGroup != null) {
                // Bad shows radioGroup and hides optionsLayout.
                AppUtilsKt.showView(radioGroup);
            }
            FormBinding mBinding6 = evaluatePopup.getMBinding();
            LinearLayout linearLayout = mBinding6 != null ? mBinding6.optionsLayout : null;
            if (linearLayout != null) {
                AppUtilsKt.hideView(linearLayout);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Submit handler. With rating -1 it shows a toast and returns before any request. With rating
     * 1 the tag is optional and may be sent empty. With rating 2 an empty selectedTag also stops
     * with a toast; for example, choosing bad and checking nothing sends no request.
     */
    private static final Unit initListeners$lambda$3(EvaluatePopup evaluatePopup) {
        if (evaluatePopup.rating == -1) {
            ToastUtils2.showToast(evaluatePopup, "请选择您的评价态度~");
            return Unit.INSTANCE;
        }
        String str = "";
        if (evaluatePopup.rating == 1) {
            str = evaluatePopup.selectedTag;
        } else if (evaluatePopup.rating == 2) {
            if (TextUtils.isEmpty(evaluatePopup.selectedTag)) {
                ToastUtils2.showToast(evaluatePopup, "请选择标签~");
                return Unit.INSTANCE;
            }
            str = evaluatePopup.selectedTag;
        }
        // Sends the user id as a string, the room id, the rating and the tag. Success and failure
        // go to the two callbacks below; on failure the popup stays open, so the user can submit
        // again.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().submitCallEvaluation(
                String.valueOf(evaluatePopup.user.getId()), evaluatePopup.user.getRoom_Id(), evaluatePopup.rating, str))
                .subscribe(o -> initListeners$lambda$3$lambda$1(evaluatePopup, o),
                        (Consumer<Throwable>) th -> initListeners$lambda$3$lambda$2(evaluatePopup, th));
        return Unit.INSTANCE;
    }

    /**
     * The response value is ignored; the toast is shown and then the popup is dismissed.
     */
    private static final Unit initListeners$lambda$3$lambda$1(EvaluatePopup evaluatePopup, Object obj) {
        ToastUtils2.showToast(evaluatePopup, "评价成功");
        evaluatePopup.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Hands the throwable to showError and leaves the popup open.
     */
    private static final Unit initListeners$lambda$3$lambda$2(EvaluatePopup evaluatePopup, Throwable error) {
        Intrinsics.checkNotNullParameter(evaluatePopup, "this$0");
        AppUtilsKt.showError(evaluatePopup, error);
        return Unit.INSTANCE;
    }

    /**
     * Bad-group listener shared by option5–option9. Checking a box unchecks every other box in the
     * same array, compared by identity with the button that fired. Android re-fires this listener
     * for a box that goes from checked to unchecked, so the previously checked box hits the else
     * branch: its text matches selectedTag, which dims the button and clears the tag.
     */
    private static final void onBadCheckedChanged$lambda$8(CheckBox[] checkBoxArr, EvaluatePopup evaluatePopup, CheckBox checkBox, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(checkBoxArr, "$checkBox");
        Intrinsics.checkNotNullParameter(evaluatePopup, "this$0");
        View view = null;
        if (isChecked) {
            int length = checkBoxArr.length;
            for (int i = 0; i < length; i++) {
                CheckBox other = checkBoxArr[i];
                if (!Intrinsics.areEqual(other, compoundButton) && other != null) {
                    other.setChecked(false);
                }
            }
            // Set after the loop on purpose: the cascade above has just cleared selectedTag and
            // dimmed the button. Writing the new text and full opacity afterwards makes the newly
            // checked box win; for example, switching from option5 to option6 ends with option6's
            // text and alpha 1.0.
            evaluatePopup.selectedTag = checkBox.getText().toString();
            FormBinding mBinding = evaluatePopup.getMBinding();
            if (!(mBinding == null || (view = mBinding.submitButton) == null)) {
                view.setAlpha(1.0f);
            }
        } else if (Intrinsics.areEqual(evaluatePopup.selectedTag, checkBox.getText().toString())) {
            FormBinding mBinding2 = evaluatePopup.getMBinding();
            if (!(mBinding2 == null || (view = mBinding2.submitButton) == null)) {
                view.setAlpha(0.5f);
            }
            evaluatePopup.selectedTag = "";
        }
    }

    /**
     * Good-group listener for option1–option4. It uses the same single-choice logic as the bad
     * group but never changes the submit button's opacity, because a good rating can be sent
     * without a tag.
     */
    private static final void onGoodCheckedChanged$lambda$6(CheckBox[] checkBoxArr, EvaluatePopup evaluatePopup, CheckBox checkBox, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(checkBoxArr, "$checkBox");
        Intrinsics.checkNotNullParameter(evaluatePopup, "this$0");
        if (isChecked) {
            int length = checkBoxArr.length;
            for (int i = 0; i < length; i++) {
                CheckBox other = checkBoxArr[i];
                if (!Intrinsics.areEqual(other, compoundButton) && other != null) {
                    other.setChecked(false);
                }
            }
            evaluatePopup.selectedTag = checkBox.getText().toString();
        } else if (Intrinsics.areEqual(evaluatePopup.selectedTag, checkBox.getText().toString())) {
            evaluatePopup.selectedTag = "";
        }
    }

    @Override
    protected void initListeners() {
        ImageView imageView;
        RoundedImageView roundedImageView;
        AppCommonButton2 appCommonButton2;
        TextView textView;
        TextView textView2;
        // The base setup runs first; each binding lookup below is null-checked separately, so a
        // missing view only skips its own wiring.
        super.initListeners();
        FormBinding mBinding = getMBinding();
        if (!(mBinding == null || (imageView = mBinding.iconOne) == null)) {
            ClickUtils.setOnViewClick(imageView, () -> initListeners$lambda$0(this));
        }
        FormBinding mBinding2 = getMBinding();
        if (!(mBinding2 == null || (roundedImageView = mBinding2.avatar) == null)) {
            // Loads the user's avatar into the header image; the true flag is passed to loadImage
            // as is.
            AppUtilsKt.loadImage(roundedImageView, this.user.getAvatar(), true);
        }
        FormBinding mBinding3 = getMBinding();
        if (!(mBinding3 == null || (textView2 = mBinding3.label1) == null)) {
            ClickUtils.setOnViewClick(textView2, () -> initListeners$lambda$1(this));
        }
        FormBinding mBinding4 = getMBinding();
        if (!(mBinding4 == null || (textView = mBinding4.label2) == null)) {
            ClickUtils.setOnViewClick(textView, () -> initListeners$lambda$2(this));
        }
        FormBinding mBinding5 = getMBinding();
        if (!(mBinding5 == null || (appCommonButton2 = mBinding5.submitButton) == null)) {
            ClickUtils.setOnViewClick(appCommonButton2, () -> initListeners$lambda$3(this));
        }
        FormBinding mBinding6 = getMBinding();
        CheckBox badTag5 = null;
        CheckBox goodTag1 = mBinding6 != null ? mBinding6.option1 : null;
        FormBinding mBinding7 = getMBinding();
        CheckBox goodTag2 = mBinding7 != null ? mBinding7.option2 : null;
        FormBinding mBinding8 = getMBinding();
        CheckBox goodTag3 = mBinding8 != null ? mBinding8.option3 : null;
        FormBinding mBinding9 = getMBinding();
        // The four good boxes go in one varargs array and the five bad boxes in another.
        // Single-choice therefore holds within each group, and checking a good box never unchecks
        // a bad one.
        setGoodGroupCheckedListener(goodTag1, goodTag2, goodTag3, mBinding9 != null ? mBinding9.option4 : null);
        FormBinding mBinding10 = getMBinding();
        CheckBox badTag1 = mBinding10 != null ? mBinding10.option5 : null;
        FormBinding mBinding11 = getMBinding();
        CheckBox badTag2 = mBinding11 != null ? mBinding11.option6 : null;
        FormBinding mBinding12 = getMBinding();
        CheckBox badTag3 = mBinding12 != null ? mBinding12.option7 : null;
        FormBinding mBinding13 = getMBinding();
        CheckBox badTag4 = mBinding13 != null ? mBinding13.option8 : null;
        FormBinding mBinding14 = getMBinding();
        if (mBinding14 != null) {
            badTag5 = mBinding14.option9;
        }
        setBadGroupCheckedListener(badTag1, badTag2, badTag3, badTag4, badTag5);
    }

    @Override
    public FormBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FormBinding bind = FormBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    /**
     * Unchecks all nine boxes in both groups. A box that was checked fires its group listener,
     * which may clear the tag and dim the button along the way. Afterwards the opacity depends
     * only on rating: 1 gives 1.0, and 2 or -1 gives 0.5.
     */
    public final void resetSelection() {
        FormBinding binding = getMBinding();
        Iterator<CheckBox> it = CollectionsKt.listOf(new CheckBox[]{
                binding != null ? binding.option1 : null,
                binding != null ? binding.option2 : null,
                binding != null ? binding.option3 : null,
                binding != null ? binding.option4 : null,
                binding != null ? binding.option5 : null,
                binding != null ? binding.option6 : null,
                binding != null ? binding.option7 : null,
                binding != null ? binding.option8 : null,
                binding != null ? binding.option9 : null}).iterator();
        while (it.hasNext()) {
            CheckBox checkBox = it.next();
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        // Cleared explicitly because the listeners only clear selectedTag when the unchecked box's
        // text matches it.
        this.selectedTag = "";
        if (this.rating == 1) {
            FormBinding mBinding = getMBinding();
            View view = mBinding != null ? mBinding.submitButton : null;
            if (view != null) {
                view.setAlpha(1.0f);
            }
            return;
        }
        FormBinding mBinding2 = getMBinding();
        View view2 = mBinding2 != null ? mBinding2.submitButton : null;
        if (view2 != null) {
            view2.setAlpha(0.5f);
        }
    }

    /**
     * Every listener captures this same array, which is how each box finds its siblings to
     * uncheck. Null entries get no listener but stay in the array and are skipped by the loop in
     * the listener. Any listener already set on a box is replaced.
     */
    public final void setBadGroupCheckedListener(CheckBox... checkBoxArr) {
        Intrinsics.checkNotNullParameter(checkBoxArr, "checkBox");
        int length = checkBoxArr.length;
        int i = 0;
        while (i < length) {
            CheckBox checkBox = checkBoxArr[i];
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener((button, isChecked) ->
                        onBadCheckedChanged$lambda$8(checkBoxArr, this, checkBox, button, isChecked));
            }
            i++;
        }
    }

    /**
     * Same wiring as the bad group, but with the good-group listener.
     */
    public final void setGoodGroupCheckedListener(CheckBox... checkBoxArr) {
        Intrinsics.checkNotNullParameter(checkBoxArr, "checkBox");
        int length = checkBoxArr.length;
        int i = 0;
        while (i < length) {
            CheckBox checkBox = checkBoxArr[i];
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener((button, isChecked) ->
                        onGoodCheckedChanged$lambda$6(checkBoxArr, this, checkBox, button, isChecked));
            }
            i++;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Layout the base popup inflates; the view passed to createBinding comes from it.
        return R.layout.popup_evaluate;
    }
}
