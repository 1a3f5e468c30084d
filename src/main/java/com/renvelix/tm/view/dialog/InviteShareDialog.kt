/*
 * Builds a bottom sheet with three ways to pass on an invitation: copy the code to the clipboard,
 * or send a webpage message through the WeChat SDK to a friend chat or to Moments. The constructor
 * inflates the layout, clears the window background, pads the root and then wires each row to its
 * action. Every row, and the plain close view, dismisses the sheet after its action runs. Share
 * problems end in a toast rather than a thrown exception.
 */
package com.renvelix.tm.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.ui2.applyInsets as setTopPadding
import toast.ToastUtils2
import app.ui.binding.SummaryBinding2
import app.ui2.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class InviteShareDialog(context: Context, val invitationCode: String) : BottomSheetDialog(context) {

    private var binding: SummaryBinding2? = null

    init {
        binding = SummaryBinding2.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        // Set window background to null to remove background
        window?.setBackgroundDrawable(null)
        
        // The padding call is wrapped so that a failed ViewGroup cast or an error in the helper
        // leaves the dialog usable without the padding.
        try {
            (binding?.root as ViewGroup).setTopPadding(0)
        } catch (e: Exception) {
        }

        // setupViews must come after setContentView because it reads views through binding.
        setupViews()
    }

    private fun setupViews() {
        // Set up click listeners
        ClickUtils.setOnViewClick(binding?.priceText) {
            dismiss()
        }

        // WeChat (second_row)
        ClickUtils.setOnViewClick(binding?.secondRow) {
            // Scene 0 selects the friend chat; any other value selects Moments, per the mapping
            // inside shareWebpage.
            shareWebpage(0)
            dismiss()
        }

        // Moments (third_row)
        ClickUtils.setOnViewClick(binding?.thirdRow) {
            shareWebpage(1)
            dismiss()
        }

        // Copy invitation code (first_row)
        ClickUtils.setOnViewClick(binding?.firstRow) {
            copyInvitationCode()
            // The toast shows right after the copy and before dismiss; nothing checks that
            // setPrimaryClip actually succeeded.
            ToastUtils2.showToast(this@InviteShareDialog, "复制成功快去分享吧！")
            dismiss()
        }
    }

    /**
     * Share webpage using WeChat
     * @param scene SceneSession for WeChat friends (0), SceneTimeline for Moments (1)
     */
    private fun shareWebpage(scene: Int) {
        try {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = this@InviteShareDialog.invitationCode

            val msg = WXMediaMessage(webpage)
            msg.title = "拾糖乐-附近交友在线聊天软件"
            msg.description = "轻松交友，贴心陪伴"

            // Create thumbnail
            val thumbBmp = BitmapFactory.decodeResource(context.resources, 2131230854)
            // The thumbnail bitmap is converted to bytes because the message carries its preview
            // image as raw data.
            msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp)

            val req = SendMessageToWX.Req()
            req.transaction = "webpage"
            req.message = msg
            // 0 = WXSceneSession (好友), 1 = WXSceneTimeline (朋友圈)
            req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

            val wxAppId = "YOUR_WECHAT_APP_ID" // WeChat AppId
            val api = WXAPIFactory.createWXAPI(context, wxAppId)
            
            // A false return from sendReq gives the longer hint about reinstalling. An exception
            // anywhere while building or sending the request falls to the catch, which shows the
            // shorter install hint.
            if (!api.sendReq(req)) {
                ToastUtils2.showToast(this@InviteShareDialog, "请检查是否安装微信或卸载重装APP", Toast.LENGTH_LONG)
            }
        } catch (e: Exception) {
            ToastUtils2.showToast(this@InviteShareDialog, "请检查是否安装微信", Toast.LENGTH_LONG)
        }
    }

    /**
     * Copy invitation code to clipboard
     */
    private fun copyInvitationCode() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The app package name serves as the clip label; the clip text is the invitation code
        // exactly as passed in.
        val clip = ClipData.newPlainText(context.packageName, invitationCode)
        clipboard.setPrimaryClip(clip)
    }
}
