/*
 * Shows a floating call panel whose avatar, text and buttons depend on role and type, where type 1
 * means voice and type 2 means video. For role 2 it shows the incoming user from CallManager. Its
 * accept icon then stops the notification sound and goes through MatchGate, which opens the audio
 * or video chat for roomId when the coin check passes and ends the call otherwise. For role 1 it
 * shows the local user and at once requests a match with a freshly generated room id. For role 3,
 * attaching starts a 20-second timer that detaches the float view, and detaching cancels it.
 */
package com.renvelix.tm.view.match

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.call.room.CallManager
import com.renvelix.tm.entity.AudioUser
import com.renvelix.tm.entity.VoiceRoom
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity
import databinding.MatchCallingBinding
import app.ui2.mapResponse as applySchedulers
import app.ui2.onClick as click
import app.ui2.dpToPx
import app.ui2.loadImage
import app.ui2.hideView as setVisible
import app.ui2.showError
import app.ui2.showView
import app.floatview.FloatViewTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.json.ApiClient
import app.chat.MatchGate
import app.chat.UserResourceStore
import app.chat.UserSession
import app.util.SoundPlayer
import toast.ToastUtils2

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class MatchCallingView(
    context: Context,
    val role: Int,
    val type: Int,
    val roomId: String = "",
    val voicePrice: Int? = 0,
    val videoPrice: Int? = 0,
    val party: VoiceRoom? = null,
) : FrameLayout(context, null, 0) {
    /**
     * Set once in init. Every later access goes through safe calls.
     */
    private var binding: MatchCallingBinding? = null


    private val moveY by lazy { context.dpToPx(5).toFloat() }


    /**
     * Assigned only for role 3 in onAttachedToWindow. Cancelling it on detach keeps the delayed
     * detach from firing after the view has left the window.
     */
    var matchJob: Job? = null

    init {
        binding = MatchCallingBinding.inflate(LayoutInflater.from(context), this, true)
        // Top padding equal to the status bar height keeps the content below the status bar.
        setPadding(0, ToastUtils2.getStatusBarHeight(context), 0, 0)
        // The sound starts for every role. In this class only the role 2 accept path stops it.
        SoundPlayer.instance().playNotificationSound(context)
        when (role) {
            2 -> {
                //被叫
                binding?.closeIcon?.showView()
                binding?.endIcon?.showView()
                binding?.endButton?.showView()

                setUser(CallManager.user)

                binding?.closeIcon?.click {
                    CallManager.finishCall()
                }
                binding?.endButton?.click {
                    CallManager.finishCall()
                }
                binding?.endIcon.click {
                    SoundPlayer.instance().stop()
                    // The accept logic runs only inside MatchGate's runIfSuccess callback.
                    MatchGate.INSTANCE.runIfSuccess {
                        if (type == 1) {
                            // 1.自己是男性且余额足够（从UserResourceStore拿coin2），或自己为女性，则直接接通
                            if ((UserSession.isMale() && UserResourceStore.coin2 > voicePrice ?: 0)
                                || UserSession.isFemale()
                            ) {
                                // A null price counts as 0 and the check is strict, so with
                                // voicePrice 10 a male user with coin2 11 connects but one with
                                // coin2 10 is hung up. Female users connect whatever their
                                // balance.
                                AudioChatActivity.start(context, 2, 2, roomId)
                            } else {
                                // 2.拒绝
                                CallManager.finishCall()
                                ToastUtils2.showToast(this, "金币不足，通话挂断", 1)
                            }
                        } else if (type == 2) {
                            if ((UserSession.isMale() && UserResourceStore.coin2 > videoPrice ?: 0)
                                || UserSession.isFemale()
                            ) {
                                VideoChatActivity.start(context, 2, 2, roomId)
                            } else {
                                CallManager.finishCall()
                                ToastUtils2.showToast(this, "金币不足，通话挂断", 1)
                            }
                        }
                    }
                }
            }

            1 -> {
                //主叫
                setUser(AudioUser().fillByUser(UserSession.getUser()))
                // setVisible is the imported hideView, so these lines hide the close and end icons
                // for the caller.
                binding?.closeIcon?.setVisible()
                binding?.endIcon?.setVisible()
                requestMatch()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUser(user: AudioUser?) {
        binding?.avatarView?.loadImage(user?.avatar, true)
        when (role) {
            2 -> {
                binding?.titleText?.text = user?.nick
                binding?.subtitleText?.text = "请求与您${if (type == 1) "语音" else "视频"}通话"
            }

            1 -> {
                binding?.titleText?.text = "${if (type == 1) "语音" else "视频"}匹配中"
                binding?.subtitleText?.text = "正在为您寻找命定之人"
            }

            3 -> {
                binding?.titleText?.text = user?.nick
                binding?.subtitleText?.text = "我在线等你找我噢"
            }
        }
    }

    private fun requestMatch() {
        // This local value shadows the constructor's roomId, so the match request and CallManager
        // both use the newly generated id.
        val roomId = UserSession.createZegoRoomId()
        if (type == 1) {
            // On success, CallManager registers a type 1 match call and the end button appears. On
            // error, the error is shown and the float view is detached.
            applySchedulers(ApiClient.messageApi.getVoiceMatchStatus(roomId)).subscribe({ data ->
                CallManager.startMatchCall(1, roomId, null, null)
                binding?.endButton?.run {
                    showView()
                    click {
                        CallManager.finishCall()
                        FloatViewTracker.INSTANCE.detach()
                    }
                }
            }, {
                showError(it)
                FloatViewTracker.INSTANCE.detach()
            })
        } else if (type == 2) {
            // This is the video counterpart of the voice branch and registers the call with type
            // 2.
            applySchedulers(ApiClient.messageApi.getVideoMatchStatus(roomId)).subscribe({ data ->
                CallManager.startMatchCall(2, roomId, null, null)
                binding?.endButton?.run {
                    showView()
                    click {
                        CallManager.finishCall()
                        FloatViewTracker.INSTANCE.detach()
                    }
                }
            }, {
                showError(it)
                FloatViewTracker.INSTANCE.detach()
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (role == 3) {
            // 20秒后自动关闭
            matchJob = GlobalScope.launch(Dispatchers.Main) {
                delay(20_000)
                FloatViewTracker.INSTANCE.detach()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        matchJob?.cancel()
    }
}
