/*
 * Opens the app's popups and confirmation dialogs from one place. Most methods skip all work when
 * the context is null, then either build an XPopup around a custom popup view and show it, or pass
 * a RemindDialogItem or Remind3Item with Kotlin function callbacks to AppUtilsKt's dialog helpers.
 * Intrinsics checks run first and throw on null callbacks or views, even when the context is null.
 * The six-argument showLocationServiceTip uses a bit mask to drop callbacks before delegating to
 * the four-argument version.
 */
package app.ui2;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import kotlin.Unit;

import android.content.Context;
import android.widget.ImageView;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.Intimacy;
import com.renvelix.tm.entity.PriceOption;
import com.renvelix.tm.entity.Remind3Item;
import com.renvelix.tm.entity.RemindDialogItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.view.dialog.BindAlipayPopup;
import com.renvelix.tm.view.dialog.CallIntimacyNotEnoughPopup;
import com.renvelix.tm.view.dialog.ConversationActionPopup;
import com.renvelix.tm.view.dialog.ImageVideoViewerPopupView;
import com.renvelix.tm.view.dialog.MediaChatChooseDialog;
import com.renvelix.tm.view.dialog.SelectPricePopup;
import com.renvelix.tm.view.dialog.TeenModePopup;
import com.renvelix.tm.view.dialog.UserFilterSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.List;

import app.chat.UserSession;

import com.lxj.xpopup.XPopup;

/**
 * 弹窗相关方法
 */
public final class PopupDialogs {
    
    /**
     * 显示选择价格弹窗模式1
     */
    public static final void showSelectPricePopupMode1(Context context, 
                                                        Integer selectedId, 
                                                        List<PriceOption> priceList, 
                                                        Function1<? super PriceOption, Unit> onConfirm) {
        // onConfirm is checked before the context, so a null callback throws even when no popup
        // would show; the 1 passed to SelectPricePopup is the only difference from the mode 0 and
        // mode 2 methods.
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new SelectPricePopup(context, 1, selectedId, priceList, onConfirm))
                .show();
        }
    }
    
    /**
     * 显示绑定支付宝弹窗
     */
    public static final void showBindAlipayPopup(Context context, 
                                                  String alipayName, 
                                                  String alipayAccount, 
                                                  Function2<? super String, ? super String, Unit> onBindSuccess) {
        // Name and account are not checked and go to BindAlipayPopup as given; only onBindSuccess
        // is required.
        Intrinsics.checkNotNullParameter(onBindSuccess, "onBindSuccess");
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new BindAlipayPopup(context, alipayName, alipayAccount, onBindSuccess))
                .show();
        }
    }
    
    /**
     * 显示清除未读确认弹窗
     */
    public static final void showClearUnreadConfirm(Context context, Function0<Unit> confirmAction) {
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        if (context != null) {
            // Labels are literal text here rather than resources; null goes in the third argument
            // and the fourth is a wrapper that runs confirmAction and returns Unit.
            AppUtilsKt.showRemindDialog(context,
                new RemindDialogItem("是否清除全部未读提醒？", 
                    "消息的未读红点会被清除，但不会删除你的聊天记录", 
                    "取消", "确定", 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
                null,
                () -> {
                    confirmAction.invoke();
                    return Unit.INSTANCE;
                });
        }
    }
    
    /**
     * 显示温馨提示确认弹窗
     */
    public static final void showWarmTipConfirm(Context context, 
                                                 Function0<Unit> confirmAction, 
                                                 Function0<Unit> cancelAction) {
        // Here a null context throws instead of being skipped, because its resources are read
        // unconditionally.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        
        // The message resource is formatted with two arguments: a second string resource and a
        // gender word, "男" when UserSession reports the user as female and "女" otherwise.
        String content = context.getResources().getString(2131952806,
            context.getResources().getString(2131952805),
            UserSession.INSTANCE.isFemale() ? "男" : "女");
        String confirmText = context.getResources().getString(2131951893);
        String cancelText = context.getResources().getString(2131951889);
        
        // cancelAction fills both of the last two callback positions, so the same action runs for
        // either of those outcomes.
        AppUtilsKt.showRemindDialog(context,
            new RemindDialogItem("温馨提示", content, confirmText, cancelText, 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
            confirmAction, cancelAction, cancelAction);
    }
    
    /**
     * 显示放弃绑定支付宝确认弹窗
     */
    public static final void showDiscardAlipayConfirm(Context context, Function0<Unit> confirmAction) {
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        if (context != null) {
            // Uses the same two button-label resources as showWarmTipConfirm but in the opposite
            // order, with an empty message.
            AppUtilsKt.showRemindDialog(context,
                new RemindDialogItem("是否放弃绑定支付宝账号？", "", 
                    context.getResources().getString(2131951889), 
                    context.getResources().getString(2131951893), 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
                null, confirmAction);
        }
    }
    
    /**
     * 显示放弃绑定银行卡确认弹窗
     */
    public static final void showDiscardBankCardConfirm(Context context, Function0<Unit> confirmAction) {
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        if (context != null) {
            // Matches showDiscardAlipayConfirm except for the title.
            AppUtilsKt.showRemindDialog(context,
                new RemindDialogItem("是否放弃绑定银行卡？", "", 
                    context.getResources().getString(2131951889), 
                    context.getResources().getString(2131951893), 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
                null, confirmAction);
        }
    }
    
    /**
     * 显示会话操作弹窗
     */
    public static final void showConversationActionPopup(Context context) {
        // No callback is passed; ConversationActionPopup receives only the context.
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new ConversationActionPopup(context))
                .show();
        }
    }
    
    /**
     * 显示删除会话确认弹窗
     */
    public static final void showDeleteSessionConfirm(Context context, Function0<Unit> action) {
        // A null context throws rather than being skipped, since its resources are read without a
        // guard.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        AppUtilsKt.showRemindDialog(context,
            new RemindDialogItem("删除会话", "批量删除会话并永久删除聊天记录", 
                context.getResources().getString(2131951889), "删除", 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
            null, action);
    }
    
    /**
     * 显示删除所有消息确认弹窗
     */
    public static final void showDeleteAllMessagesConfirm(Context context, Function0<Unit> confirmAction) {
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        if (context != null) {
            // Same shape as showClearUnreadConfirm: literal labels, a null third argument, and a
            // wrapper that runs confirmAction and returns Unit.
            AppUtilsKt.showRemindDialog(context,
                new RemindDialogItem("是否删除全部消息？",
                    "每次最多删除100条消息，消息删除后无法恢复，请谨慎操作",
                    "取消", "确定", 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
                null,
                () -> {
                    confirmAction.invoke();
                    return Unit.INSTANCE;
                });
        }
    }
    
    /**
     * 显示删除打招呼消息确认弹窗
     */
    public static final void showDeleteGreetingConfirm(Context context, Function0<Unit> confirmAction) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(confirmAction, "confirmAction");
        // A null context throws here too; the message holds an explicit line break before the
        // question.
        AppUtilsKt.showRemindDialog(context,
            new RemindDialogItem("提示", "删除搭讪消息，可能降低回复率\n确认删除？",
                context.getResources().getString(2131951889),
                context.getResources().getString(2131951893), 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
            null, confirmAction);
    }
    
    /**
     * 显示账号封禁提示弹窗
     */
    public static final void showAccountBannedNotice(Context context, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (context != null) {
            // 获取解封时间
            User user = UserSession.INSTANCE.getUser();
            // When getUser returns null, formatTime receives null, and its result alone decides
            // whether a time line appears.
            String unbanTime = AppUtilsKt.formatTime(user != null ? user.getNoWordExpireTime() : null);
            
            StringBuilder timeText = new StringBuilder();
            // A blank time leaves the line empty; otherwise the label is prefixed, so a formatted
            // time T becomes "解禁时间：T".
            if (StringsKt.isBlank(unbanTime)) {
                timeText.append("");
            } else {
                timeText.append("解禁时间：");
                timeText.append(unbanTime);
            }
            
            // This dialog takes one callback, a wrapper that runs action and returns Unit; the
            // item's last flag is false, where every RemindDialogItem in this class passes true.
            AppUtilsKt.showRemind3Dialog(context,
                new Remind3Item(2131231191, null, 
                    "尊敬的用户，您的账号存在违规行为，暂时无法使用私聊功能，感谢理解",
                    "我知道了", null, timeText.toString(), 2131099699, 2131099870, R.drawable.shape_text_red_full, R.drawable.shape_text_gray_full, R.color.color_99, false),
                () -> {
                    action.invoke();
                    return Unit.INSTANCE;
                });
        }
    }
    
    /**
     * 显示图片视频预览弹窗
     */
    public static final void showImageVideoViewer(Context context, 
                                                   ImageView view, 
                                                   int index, 
                                                   List<?> urls, 
                                                   OnSrcViewUpdateListener listener) {
        // The checks report the Kotlin parameter names srcView, photoList and
        // srcViewUpdateListener in their exceptions, not these Java names.
        Intrinsics.checkNotNullParameter(view, "srcView");
        Intrinsics.checkNotNullParameter(urls, "photoList");
        Intrinsics.checkNotNullParameter(listener, "srcViewUpdateListener");
        if (context != null) {
            // Apart from the caller's view, index, list and listener, every argument is a fixed
            // literal, and each call builds a new SmartGlideImageLoader.
            new XPopup.Builder(context)
                .asCustom(new ImageVideoViewerPopupView(context, view, index, urls, false, false, 0, 0, 0, false,
                    0, listener, new com.lxj.xpopup.util.SmartGlideImageLoader(true, 0), null))
                .show();
        }
    }
    
    /**
     * 显示亲密度不足提示弹窗
     */
    public static final void showCallIntimacyNotEnough(Context context) {
        // CallIntimacyNotEnoughPopup gets only the context; nothing comes back to the caller.
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new CallIntimacyNotEnoughPopup(context))
                .show();
        }
    }
    
    /**
     * 显示定位服务提示弹窗
     */
    public static final void showLocationServiceTip(Context context, 
                                                     Function0<Unit> firstAction, 
                                                     Function0<Unit> secondAction, 
                                                     Function0<Unit> thirdAction) {
        // None of the three callbacks is required; each wrapper invokes its callback only when
        // non-null, so the dialog always receives three lambdas.
        if (context != null) {
            AppUtilsKt.showRemindDialog(context, 
                new RemindDialogItem("请先在系统设置中打开定位服务(GPS)", "", 
                    context.getResources().getString(2131951889), 
                    context.getResources().getString(2131951893), 2131099870, 2131100653, R.drawable.shape_text_gray_full, R.drawable.shape_text_red_full, true),
                () -> {
                    if (firstAction != null) firstAction.invoke();
                    return Unit.INSTANCE;
                },
                () -> {
                    // This wrapper alone does extra work: it opens location settings through
                    // runSafely first, then runs secondAction.
                    AppUtilsKt.runSafely(null, new OpenLocationSettingsAction(context));
                    if (secondAction != null) secondAction.invoke();
                    return Unit.INSTANCE;
                },
                () -> {
                    if (thirdAction != null) thirdAction.invoke();
                    return Unit.INSTANCE;
                });
        }
    }
    
    /**
     * 显示定位服务提示弹窗（带默认参数）
     */
    public static void showLocationServiceTip(Context context, 
                                               Function0 firstAction, 
                                               Function0 secondAction, 
                                               Function0 thirdAction, 
                                               int flags, 
                                               Object unused) {
        // Flag bit 1 drops firstAction, bit 2 drops secondAction and bit 4 drops thirdAction;
        // flags 5 (1 + 4) keeps only secondAction, and unused is ignored.
        showLocationServiceTip(context,
            (flags & 1) != 0 ? null : firstAction,
            (flags & 2) != 0 ? null : secondAction,
            (flags & 4) != 0 ? null : thirdAction);
    }
    
    /**
     * 显示媒体聊天选择弹窗
     */
    public static final void showMediaChatChoose(Context context, User user, Intimacy intimacy) {
        // Both arguments are checked before the context, so a null user or intimacy throws even
        // without a context.
        Intrinsics.checkNotNullParameter(user, "targetUser");
        Intrinsics.checkNotNullParameter(intimacy, "userIntimacy");
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new MediaChatChooseDialog(context, user, intimacy))
                .show();
        }
    }
    
    /**
     * 显示青少年模式弹窗
     */
    public static final void showTeenModePopup(Context context) {
        // Shows TeenModePopup built from the context alone; a null context shows nothing.
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new TeenModePopup(context))
                .show();
        }
    }
    
    /**
     * 显示选择价格弹窗模式0
     */
    public static final void showSelectPricePopupMode0(Context context, 
                                                        Integer selectedId, 
                                                        List<PriceOption> priceList, 
                                                        Function1<? super PriceOption, Unit> onConfirm) {
        // Mode 0 variant; identical to the other price popups apart from that integer.
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new SelectPricePopup(context, 0, selectedId, priceList, onConfirm))
                .show();
        }
    }
    
    /**
     * 显示用户筛选面板
     */
    public static final void showUserFilterSheet(Context context) {
        // Shows UserFilterSheetDialog built from the context alone.
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new UserFilterSheetDialog(context))
                .show();
        }
    }
    
    /**
     * 显示选择价格弹窗模式2
     */
    public static final void showSelectPricePopupMode2(Context context, 
                                                        Integer selectedId, 
                                                        List<PriceOption> priceList, 
                                                        Function1<? super PriceOption, Unit> onConfirm) {
        // Mode 2 variant; selectedId and priceList pass through unchecked and may be null.
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        if (context != null) {
            new XPopup.Builder(context)
                .asCustom(new SelectPricePopup(context, 2, selectedId, priceList, onConfirm))
                .show();
        }
    }
}
