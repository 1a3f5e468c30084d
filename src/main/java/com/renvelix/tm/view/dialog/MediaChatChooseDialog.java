/*
 * A bottom sheet for choosing a voice or video call with one target user, branching on whether the
 * intimacy check limits calling. When calls are limited, both rows get the same limited icon and
 * plain labels, and tapping either row shows the not-enough-intimacy dialog instead. Otherwise
 * each row shows its own icon and, if set, its per-minute price, and tapping a row starts that
 * call type. In both cases the sheet dismisses itself after a row is tapped. Two more rows open
 * the in-app browser, and a text row shows a protection notice.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseBottomPopupView;
import com.renvelix.tm.entity.Intimacy;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.WebBrowserActivity;

import app.ui.binding.ItemInfoBinding;

import kotlin.Unit;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

/**
 * MediaChatChooseDialog
 *
 *   用于选择通话类型的底部弹框
 */
public final class MediaChatChooseDialog extends BaseBottomPopupView<ItemInfoBinding> {
  private final User targetUser;
  private final Intimacy userIntimacy;

  public MediaChatChooseDialog(@NonNull Context context, @NonNull User targetUser,
                               @NonNull Intimacy userIntimacy) {
    super(context);
    this.targetUser = targetUser;
    this.userIntimacy = userIntimacy;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Every binding access below is null-checked, so a missing view just skips its label or click
    // handler.
    if (userIntimacy.callIntimacyLimited()) {
      if (getMBinding() != null && getMBinding().leftImage != null) {
        getMBinding().leftImage.setImageResource(R.drawable.voicenol);
      }
      if (getMBinding() != null && getMBinding().rightImage != null) {
        getMBinding().rightImage.setImageResource(R.drawable.voicenol);
      }
      if (getMBinding()!=null
          && getMBinding().subtitleText !=null) {
        getMBinding().subtitleText.setText("语音通话");
      }
      if (getMBinding()!=null
          && getMBinding().valueFour !=null) {
        getMBinding().valueFour.setText("视频通话");
      }
      if (getMBinding()!=null
          && getMBinding().secondRow !=null) {
        ClickUtils.setOnViewClick(getMBinding().secondRow, () -> {
          PopupDialogs.showCallIntimacyNotEnough(getContext());
          dismiss();
          return Unit.INSTANCE;
        });
      }
      if (getMBinding()!=null
          && getMBinding().thirdRow !=null) {
        ClickUtils.setOnViewClick(getMBinding().thirdRow, () -> {
          PopupDialogs.showCallIntimacyNotEnough(getContext());
          dismiss();
          return Unit.INSTANCE;
        });
      }
    } else {
      if (getMBinding()!=null && getMBinding().leftImage !=null) {
        getMBinding().leftImage.setImageResource(R.drawable.iconvoice);
      }
      if (getMBinding()!=null && getMBinding().rightImage !=null) {
        getMBinding().rightImage.setImageResource(R.drawable.iconvideoo);
      }
      Integer voicePriceValue = targetUser.getVoicePrice();
      // A null price counts as 0, and a price of 0 or less shows the bare label. For example, a
      // voice price of 30 shows the label with 30 appended in parentheses, while null shows only
      // the label.
      int voicePrice = voicePriceValue != null ? voicePriceValue : 0;
      Integer videoPriceValue = targetUser.getVideoPrice();
      int videoPrice = videoPriceValue != null ? videoPriceValue : 0;
      if (getMBinding()!=null
          && getMBinding().subtitleText !=null) {
        getMBinding().subtitleText.setText(voicePrice > 0 ? "语音通话（"+ voicePrice +"金币/分钟）" : "语音通话");
      }
      if (getMBinding()!=null
          && getMBinding().valueFour !=null) {
        getMBinding().valueFour.setText(videoPrice > 0? "视频通话（"+ videoPrice +"金币/分钟）" : "视频通话");
      }
      if (getMBinding()!=null && getMBinding().secondRow !=null) {
        ClickUtils.setOnViewClick(getMBinding().secondRow, () -> {
          // The boolean picks the call type: false for the voice row, true for the video row.
          AppUtilsKt.startCall(getContext(), targetUser, false);
          dismiss();
          return Unit.INSTANCE;
        });
      }
      if (getMBinding()!=null && getMBinding().thirdRow !=null) {
        ClickUtils.setOnViewClick(getMBinding().thirdRow, () -> {
          AppUtilsKt.startCall(getContext(), targetUser, true);
          dismiss();
          return Unit.INSTANCE;
        });
      }
    }

    if (getMBinding()!=null && getMBinding().valueTwo !=null) {
      // The two link rows open WebBrowserActivity with a fixed title and a fixed page.
      ClickUtils.setOnViewClick(getMBinding().valueTwo, () -> {
        WebBrowserActivity.Companion.start(getContext(), "平台规则",
            "https://www.helpcenter.example/static/questions/questions/#/rules");
        return Unit.INSTANCE;
      });
    }
    ClickUtils.setOnViewClick(getMBinding() != null ? getMBinding().valueOne : null, () -> {
      WebBrowserActivity.Companion.start(getContext(),"防骗指南",
          "https://www.helpcenter.example/static/zhapian.html");
      return Unit.INSTANCE;
    });
    if (getMBinding()!=null && getMBinding().valueThree !=null) {
      // The notice comes from a string resource with the app's display name filled in as its
      // argument.
      getMBinding().valueThree.setText(getContext().getString(R.string.toast_protect_content, "星光语"));
    }
  }

  @Override
  public ItemInfoBinding createBinding(@NonNull View v) {
    return ItemInfoBinding.bind(v);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.item_info;
  }
}
