/*
 * Screen where a user composes a custom greeting: text, plus for female users an optional picked
 * image and a voice clip of up to 30 seconds. The recorder, player, timer job and RecordState are
 * shared by all the click handlers, and updateUi redraws the recording controls from the current
 * state after each change. Saving runs a chain of callbacks (image upload, then audio upload, then
 * the API call), where each step starts the next only on success. The finished CustomHello goes
 * back to the caller as the "custom_hello" result extra.
 */
package com.renvelix.tm.ui.mine.hello

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.renvelix.tm.base.BasePictureSelectorActivity
import com.renvelix.tm.entity.CustomHello
import com.renvelix.tm.entity.CustomHelloAudio
import com.renvelix.tm.entity.CustomHelloImage
import com.renvelix.tm.internal.ImageCompressor
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import app.ui.binding.RecordAudioHelloBinding
import app.ui2.dpToPx
import app.ui2.hideView as hide
import app.ui2.loadImage as loadAvatarUri
import app.ui2.mapResponse
import app.ui2.logDebug as noOpPairD
import app.ui2.runSafely as runOrElse
import app.ui2.runSafely as safeRun
import app.ui2.showView as show
import app.ui2.checkPermissionsForView as showPermissionDialog
import app.ui2.setClickAction as singleClick
import app.ui.loadResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import app.chat.LoadingDialogHolder
import app.chat.MediaUploader
import app.chat.UserSession
import app.json.ApiClient
import toast.ToastUtils2
import java.io.File

class AddHelloActivity : BasePictureSelectorActivity<Nothing, Nothing, RecordAudioHelloBinding>() {
    companion object {
        /**
         * Starts this screen for a result with no extras, so the caller receives the created
         * greeting in its result callback under the given request code; a null activity does
         * nothing.
         */
        fun start(activity: Activity?, requestCode: Int) {
            activity?.let { AnkoInternals.internalStartActivityForResult(it, AddHelloActivity::class.java, requestCode, emptyArray()) }
        }
    }

    /**
     * Recorder states: STOP means playback is paused with the player kept alive, so the next tap
     * can resume it; RECORDED means a clip exists and is not playing.
     */
    enum class RecordState { IDLE, RECORDING, RECORDED, STOP, PLAY }

    /**
     * Picked image; set in onUrisSelected, cleared by thirdImage, and uploaded only if non-null
     * when saving.
     */
    private var imageUri: Uri? = null
    /**
     * Clip being recorded or already recorded; null means there is no voice part, and uploadAudio
     * then skips the audio upload.
     */
    private var audioFile: File? = null
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordJob: Job? = null
    /**
     * Clip length in whole seconds, taken from the player duration after recording stops, and sent
     * as the audio duration.
     */
    private var recordSeconds: Int = 0
    /**
     * Built only when saving, then filled in step by step by the upload callbacks before
     * submitHello sends it.
     */
    private var helloEntity: CustomHello? = null
    private val maxTextLength = 50
    private var recordState = RecordState.IDLE

    override fun shouldSkipPaddedViews() = true

    override fun createPresenter(): Nothing? = null

    override fun createBinding(layoutInflater: LayoutInflater) = RecordAudioHelloBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initView2() {
        binding?.infoPanel?.subtitleText?.text = resources.getString(2131952064)
        binding?.infoPanel?.titleText?.text = resources.getString(2131952589)
        binding?.infoPanel?.titleText?.textSize = 16f
        binding?.infoPanel?.titleText?.setTextColor(resources.getColor(2131099680))
        binding?.eighthText?.text = "0/${maxTextLength}"
        initView()
        bindClicks()
    }

    /**
     * Any earlier player is released first, so repeated taps never leave two players playing at
     * once.
     */
    private fun startPlayback() {
        releasePlayer()
        player = MediaPlayer()
        // With no recorded file, playback falls back to IDLE and nothing is prepared or started.
        if (audioFile?.absolutePath.isNullOrBlank()) {
            recordState = RecordState.IDLE
            updateUi()
            return
        }
        player?.setDataSource(audioFile?.absolutePath)
        // When playback finishes it returns to RECORDED, so the next tap plays the clip again from
        // the start.
        player?.setOnCompletionListener {
            recordState = RecordState.RECORDED
            updateUi()
        }
        // prepare() is synchronous, so start() can follow at once.
        player?.prepare()
        player?.start()
        recordState = RecordState.PLAY
        updateUi()
    }

    /**
     * Only IDLE and RECORDED toggle visibility of the re-record and delete controls; STOP and PLAY
     * change only the animation, icon and label, leaving the controls shown from RECORDED.
     */
    private fun updateUi() {
        when (recordState) {
            RecordState.IDLE -> {
                binding?.sixthText?.text = recordSeconds.toString()
                binding?.imageView?.hide()
                binding?.firstText?.hide()
                binding?.secondImage?.hide()
                binding?.secondText?.hide()
                binding?.firstImage?.let {
                    it.loadResource(2131231281)
                }
                binding?.recordAudioView?.stopRipple()
                binding?.recordAudioView?.stopRecording()
                binding?.thirdText?.text = resources.getString(2131951654)
            }

            RecordState.RECORDING -> {
                binding?.imageView?.hide()
                binding?.firstText?.hide()
                binding?.secondImage?.hide()
                binding?.secondText?.hide()
                binding?.firstImage?.let {
                    it.loadResource(0)
                }
                binding?.recordAudioView?.startRecording()
                binding?.recordAudioView?.startRipple()
                binding?.thirdText?.text = resources.getString(2131951661)
            }

            RecordState.RECORDED -> {
                binding?.imageView?.show()
                binding?.firstText?.show()
                binding?.secondImage?.show()
                binding?.secondText?.show()
                binding?.firstImage?.let {
                    it.loadResource(2131231282)
                }
                binding?.recordAudioView?.stopRipple()
                binding?.recordAudioView?.stopRecording()
                binding?.thirdText?.text = resources.getString(2131951657)
            }

            RecordState.STOP -> {
                binding?.recordAudioView?.stopRipple()
                binding?.recordAudioView?.stopRecording()
                binding?.firstImage?.let {
                    it.loadResource(2131231285)
                }
                binding?.thirdText?.text = resources.getString(2131951658)
            }

            RecordState.PLAY -> {
                binding?.recordAudioView?.startRipple()
                binding?.recordAudioView?.startRecording()
                binding?.firstImage?.let {
                    it.loadResource(0)
                }
                binding?.thirdText?.text = resources.getString(2131951659)
            }
        }
    }

    /**
     * The timer is cancelled first so it cannot stop the recorder a second time.
     */
    private fun stopRecording() {
        recordJob?.cancel()

        try {
            // MediaRecorder.stop throws if no valid audio was captured, for example on a very
            // short tap; the catch below then discards the file and returns to IDLE.
            recorder?.stop()
            releaseRecorder()

            // A throwaway player is prepared on the file only to read its length, then released.
            player = android.media.MediaPlayer()
            player?.setDataSource(audioFile?.absolutePath)
            player?.prepare()

            // Milliseconds are truncated to whole seconds, e.g. a duration of 12,700 gives 12.
            recordSeconds = (player?.duration ?: 0) / 1000
            releasePlayer()
            binding?.sixthText?.text = recordSeconds.toString()
            recordState = RecordState.RECORDED
            updateUi()
        } catch (error: Exception) {
            ToastUtils2.showToast(this@AddHelloActivity, "录制出错，请重新录制(${error.message})", 1)
            recordState = RecordState.IDLE
            audioFile = null
            releasePlayer()
            releaseRecorder()
            recordJob?.cancel()
            updateUi()
        }
    }

    /**
     * Wires every control; recordAudioView is one button whose action depends on recordState.
     */
    private fun bindClicks() {
        binding?.infoPanel?.icon.singleClick {
            finish()
        }
        // The header title acts as the save button.
        binding?.infoPanel?.titleText.singleClick {
            saveHelloText()
        }
        binding?.avatarImage.singleClick {
            showPermissionDialog(
                scene = 0,
                message = "",
            ) {
                pickImage()
            }
        }
        binding?.thirdImage.singleClick {
            imageUri = null
            binding?.avatarImage?.setImageResource(2131230844)
            binding?.thirdImage?.hide()
        }
        // Re-record: resets to IDLE and then clicks the record view, which in IDLE asks for the
        // microphone permission and starts a new recording.
        binding?.imageView.singleClick {
            recordSeconds = 0
            audioFile = null
            recordState = RecordState.IDLE
            releasePlayer()
            releaseRecorder()
            updateUi()
            binding?.recordAudioView?.performClick()
        }
        binding?.recordAudioView.singleClick {
            when (recordState) {
                RecordState.IDLE -> {
                    showPermissionDialog(
                        scene = 2,
                        message = "录制音频需要你的麦克风权限",
                    ) {
                        startRecording()
                    }
                }

                RecordState.RECORDING -> {
                    stopRecording()
                }

                RecordState.RECORDED -> {
                    startPlayback()
                }

                RecordState.STOP -> {
                    // Two blocks go to runSafely: the first restarts playback from scratch, the
                    // second resumes the paused player and switches to PLAY.
                    runOrElse({
                        startPlayback()
                    }, {
                        player?.start()
                        recordState = RecordState.PLAY
                        updateUi()
                    })
                }

                RecordState.PLAY -> {
                    pausePlayback()
                }
            }
        }
        // Deletes the clip and returns to the empty IDLE state.
        binding?.secondImage.singleClick {
            recordState = RecordState.IDLE
            audioFile = null
            recordSeconds = 0
            releasePlayer()
            releaseRecorder()
            recordJob?.cancel()
            updateUi()
        }
        binding?.inputText?.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                // Counts the untrimmed text, so "hi " shows 3/50; the limit is only displayed and
                // no cut to 50 is done here.
                binding?.eighthText?.text = "${editable?.toString()?.length ?: 0}/${maxTextLength}"
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
    }

    /**
     * The player is paused, not released, so STOP can resume it.
     */
    private fun pausePlayback() {
        player?.pause()
        recordState = RecordState.STOP
        updateUi()
    }

    private fun initView() {
        // Only female users get the image and voice widgets; others see a taller text box instead,
        // and with no image or clip their save sends text only.
        if (UserSession.isFemale()) {
            binding?.tenthText?.show()
            binding?.ninthText?.show()
            binding?.avatarImage?.show()
            binding?.recordAudioView?.show()
            binding?.firstImage?.show()
            binding?.thirdText?.show()
            binding?.sixthText?.show()
            binding?.seventhText?.show()
        } else {
            binding?.inputText?.let {
                val layoutParams = it.layoutParams
                if (layoutParams != null) {
                    // Layout params are changed in place and then assigned back so the new height
                    // is applied.
                    layoutParams.height = dpToPx(202)
                    binding?.inputText?.layoutParams = layoutParams
                }
            }
            binding?.tenthText?.hide()
            binding?.ninthText?.hide()
            binding?.avatarImage?.hide()
            binding?.recordAudioView?.hide()
            binding?.firstImage?.hide()
            binding?.thirdText?.hide()
            binding?.sixthText?.hide()
            binding?.seventhText?.hide()
        }
    }

    private fun pickImage() {
        // 123743 is the request code checked again in onUrisSelected
        requestSingleImageCrop(123743, false)
    }

    /**
     * Nulling the field makes later player?. calls no-ops until a new player is created.
     */
    private fun releasePlayer() {
        safeRun {
            player?.release()
            player = null
        }
    }

    private fun submitHello() {
        noOpPairD("添加自定义搭讪")
        // Parts not uploaded are sent as an empty string or 0, e.g. a text-only greeting sends an
        // empty voice URL with duration 0.
        mapResponse(ApiClient.messageApi.sendGreetHello(
            helloEntity?.content.orEmpty(),
            helloEntity?.audio?.voiceUrl.orEmpty(),
            helloEntity?.audio?.duration ?: 0,
            helloEntity?.image?.imageUrl.orEmpty(),
            helloEntity?.image?.width ?: 0,
            helloEntity?.image?.height ?: 0,
        )).subscribe({
            LoadingDialogHolder.instance.dismissDialog()
            // The new id from the server and status 0 are stored on the entity before it is
            // returned, so the caller gets a complete CustomHello.
            helloEntity?.id = it.greetId
            helloEntity?.status = 0
            val intent = Intent()
            intent.putExtra("custom_hello", helloEntity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }) {
            // On failure the screen stays open with its input kept, so the user can save again.
            onError(it)
            LoadingDialogHolder.instance.dismissDialog()
        }
    }

    private fun releaseRecorder() {
        safeRun {
            recorder?.release()
            recorder = null
        }
    }

    /**
     * Entry point of the save chain: it checks input, shows the loading dialog, then starts the
     * uploads in order.
     */
    private fun saveHelloText() {
        // Saving during recording is refused, because the clip is not finished and its length is
        // still unknown.
        if (recordState == RecordState.RECORDING) {
            ToastUtils2.showToast(this@AddHelloActivity, "当前正在录音中，请先完成录音", 1)
            return
        }
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty.
        val content = binding?.inputText?.text?.toString()?.trim()
        if (content.isNullOrBlank()) {
            ToastUtils2.showToast(this@AddHelloActivity, "请输入你的搭讪语", 1)
            return
        }
        LoadingDialogHolder.instance.showDialog(this, false)
        // A new entity is made on each save, so nothing from an earlier failed attempt carries
        // over.
        helloEntity = CustomHello(content = content)
        uploadImageThenSubmit()
    }

    private fun startRecording() {
        // File names use the current time in milliseconds, so each recording gets a fresh .amr
        // file in internal storage.
        audioFile = File("${filesDir}/${System.currentTimeMillis()}.amr")
        try {
            recorder = MediaRecorder()
            recorder?.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            // AMR-NB output format and encoder match the .amr extension of the file.
            recorder?.setOutputFile(audioFile!!.absolutePath)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder?.prepare()
            recorder?.start()
            // counts the recorded seconds and stops automatically after 30
            recordJob = GlobalScope.launch(Dispatchers.Main) {
                // launch on Dispatchers.Main is dispatched to the main queue, so this check runs
                // after this method has already set RECORDING below; the guard only skips the
                // timer if recording ended first.
                if (recordState != RecordState.RECORDING) return@launch
                // Shows 0 to 29 once per second, then stops at about 30 seconds.
                for (i in 0 until 30) {
                    binding?.sixthText?.text = i.toString()
                    delay(1000)
                }
                stopRecording()
            }
        } catch (e: Exception) {
            ToastUtils2.showToast(this@AddHelloActivity, "录制失败", 1)
            recordState = RecordState.IDLE
            audioFile = null
            releasePlayer()
            releaseRecorder()
            recordJob?.cancel()
            updateUi()
            return
        }
        recordState = RecordState.RECORDING
        updateUi()
    }

    /**
     * Step one of the chain: with no image it goes straight to the audio step.
     */
    private fun uploadImageThenSubmit() {
        val uri = imageUri
        if (uri == null) {
            uploadAudio()
            return
        }
        noOpPairD("上传图片")
        // The image is compressed before upload, and the upload starts in the compressor's
        // callback.
        ImageCompressor.INSTANCE.compressUri(uri) {
            MediaUploader.uploadMedia(MediaUploader.AuthResType.HELLO, listOf(it), MediaUploader.MediaType.TYPE_IMAGE, object : MediaUploader.UploadCallback {
                override fun onSuccess(paths: List<String>) {
                    if (paths.isNotEmpty()) {
                        // Two blocks go to runSafely: one stores a fixed 200 by 200 size, the
                        // other reads the real size from the picked uri.
                        runOrElse({
                            helloEntity?.image = CustomHelloImage(paths[0], 200, 200)
                        }, {
                            val size = ImageUtil.getImageSize(uri)
                            noOpPairD("imageSize:${size[0]}*${size[1]}")
                            helloEntity?.image = CustomHelloImage(paths[0], size[0], size[1])
                        })
                    }
                    // An upload that returns no paths still continues, just without an image.
                    uploadAudio()
                }

                // A failure ends the chain: the dialog closes and nothing is submitted.
                override fun onFailure(error: Throwable) {
                    ToastUtils2.showToast(this, "图片上传失败，请稍后再试", 1)
                    LoadingDialogHolder.instance.dismissDialog()
                }
            })
        }
    }

    /**
     * Step two of the chain: the clip is uploaded only if one exists, and then submitHello is
     * called.
     */
    private fun uploadAudio() {
        if (audioFile == null) {
            submitHello()
            return
        }
        noOpPairD("上传录音")
        MediaUploader.uploadAudio(audioFile?.absolutePath.orEmpty(), MediaUploader.AuthResType.HELLO, object : MediaUploader.UploadCallback {
            override fun onSuccess(paths: List<String>) {
                if (paths.isNotEmpty()) {
                    // The duration comes from recordSeconds as measured in stopRecording, not from
                    // the upload result.
                    helloEntity?.audio = CustomHelloAudio(paths[0], recordSeconds)
                }
                submitHello()
            }

            override fun onFailure(error: Throwable) {
                ToastUtils2.showToast(this, "语音上传失败，请稍后再试", 1)
                LoadingDialogHolder.instance.dismissDialog()
            }
        })
    }

    override fun onUrisSelected(list: List<Uri>, requestCode: Int) {
        // Only the request code used by pickImage is handled, and only the first uri is kept.
        if (requestCode == 123743 && list.isNotEmpty()) {
            imageUri = list[0]
            binding?.avatarImage?.loadAvatarUri(imageUri)
            binding?.thirdImage?.show()
        }
    }

    /**
     * Stops playback and recording and cancels the timer so it cannot update views after the
     * screen is destroyed.
     */
    override fun onDestroy() {
        releasePlayer()
        releaseRecorder()
        recordJob?.cancel()
        super.onDestroy()
    }
}
