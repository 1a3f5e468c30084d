/*
 * Lets the user choose a time window of a local video and cut it out with FFmpeg, returning the
 * new file's path as the activity result. Once the player is prepared, `onPrepared` sizes a
 * horizontally scrolling thumbnail strip, starts frame capture on an IO coroutine that posts each
 * saved JPEG back to the main thread, and overlays a `RangeSeekBar`. The strip's scroll offset
 * plus the bar's selected values give `startTime` and `endTime`, which drive seeking, the playback
 * indicator animation and the export. Pausing near the end of the window relies on the player's
 * info callback.
 */
package com.renvelix.tm.ui.feed.photo

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoListBinding
import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge
import com.renvelix.tm.base.BaseActivity
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.pili.pldroid.player.PLOnSeekCompleteListener
import gallery.picker.ImageAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import app.ui2.dpToPx
import app.ui2.logDebug as printLog
import app.ui2.setClickAction

class TrimVideoActivity : BaseActivity<Void?, Void?, VideoListBinding>(), PLOnPreparedListener,
    RangeSeekBar.OnRangeSeekBarChangeListener, PLOnSeekCompleteListener,
    PLOnInfoListener {

    /**
     * When scrolling stops, the times are rebuilt from the bar values plus the new offset and
     * playback restarts from the window start; while scrolling, `isDragging` is set so
     * `onSeekComplete` does not restart playback.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                //滚动静止
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isDragging = false
                    startTime = (rangeSeekBar?.selectedMinValue ?: 0L) + scrollOffset
                    endTime = (rangeSeekBar?.selectedMaxValue ?: 0L) + scrollOffset
                    binding?.videoView?.seekTo(startTime)
                    printLog(
                        "leftProgress->$startTime-----rightProgress->$endTime--$scrollOffset",
                        "devuser"
                    )
                    binding?.videoView?.start()
                    animateSelection()
                }
                else -> {
                    isDragging = true
                    if (isPaused) {
                        binding?.videoView?.pause()
                    }

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollX += dx
            printLog("$dx--->$dy--->$scrollX", "devuser")
            // Maps scroll pixels linearly to time beyond the first window, e.g. 150000 ms video
            // and 60000 ms maximum give 90000 × scrollX/overflowWidth, so a fully scrolled strip
            // ends the window at 150000.
            scrollOffset = (maxOf(0L, videoDuration - maxDuration) * (scrollX / overflowWidth.toFloat())).toLong()
        }
    }

    private var frameCount: Int = 0

    private var videoDuration: Long = 0

    // 开始位置到视频开头的偏移时长
    private var scrollOffset: Long = 0

    // 播放开始位置，单位为ms
    private var startTime: Long = 0

    // 播放结束位置，单位为ms
    private var endTime: Long = 0
    private var sourcePath = ""
    /**
     * The "max" extra is in seconds, so the default 60 becomes 60000 ms.
     */
    private val maxDuration by lazy { intent.getIntExtra("max", 60) * 1000L }

    // 左右边际
    private var horizontalPadding: Int = 0

    // 单位像素所代表的展示时间，单位毫秒
    private var msPerPixel: Float = 0f

    // 是否正在拖拽选取范围
    private var isDragging: Boolean = false

    // 选取框
    private var rangeSeekBar: RangeSeekBar? = null

    // RecyclerView可显示区域的宽度
    private var availableWidth: Int = 0

    // 列表超出可显示区域的宽度
    private var overflowWidth: Int = 0
    private var touchSlop: Int = 0

    // 滚动偏移量
    private var scrollX: Int = 0
    private var captureJob: Job? = null
    private var isPaused: Boolean = false
    private var selectionAnimator: ValueAnimator? = null

    private var thumbnailAdapter: ImageAdapter? = null


    override fun createPresenter(): Void? = null

    override fun createBinding(layoutInflater: LayoutInflater) =
        VideoListBinding.inflate(layoutInflater)

    override fun initView2() {
        sourcePath = intent?.getStringExtra("paths") ?: ""
        horizontalPadding = dpToPx(30)

        availableWidth = resources.displayMetrics.widthPixels - horizontalPadding * 2
        touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        binding?.videoView?.setVideoPath(sourcePath)
        binding?.videoView?.setOnPreparedListener(this)
        binding?.videoView?.setOnSeekCompleteListener(this)
        binding?.videoView?.setOnInfoListener(this)
        // Each thumbnail is one sixth of the visible width, which is why `onPrepared` divides
        // `frameCount` by 6 when sizing the overflow.
        binding?.listView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        //每张帧占宽度
        thumbnailAdapter = ImageAdapter(this, availableWidth / 6)
        binding?.listView?.adapter = thumbnailAdapter
        binding?.listView?.addOnScrollListener(scrollListener)

        binding?.titleText?.run {
            setClickAction {
                finish()
            }
        }

        binding?.subtitleText.setClickAction {
            exportTrimmedVideo()
        }
    }

    /**
     * Playback is stopped and frame capture cancelled before the base class tears down.
     */
    override fun onDestroy() {
        binding?.videoView?.stopPlayback()
        captureJob?.cancel()
        super.onDestroy()
    }

    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar?,
        minValue: Long,
        maxValue: Long,
        action: Int,
        isMin: Boolean,
        pressedThumb: RangeSeekBar.Thumb?
    ) {
        // The bar's values are relative to the visible window, so adding `scrollOffset` gives
        // absolute positions in the video.
        startTime = minValue + scrollOffset
        endTime = maxValue + scrollOffset
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                binding?.videoView?.pause()
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                // Seeking here leads to `onSeekComplete`, which restarts playback once
                // `isDragging` is false.
                binding?.videoView?.seekTo(startTime)
                animateSelection()
            }
            MotionEvent.ACTION_MOVE -> {
                isDragging = true
            }
        }
    }

    override fun onInfo(what: Int, extra: Int, obj: Any?) {
        if (what == 10004) {
            // extra 大于结束时间时暂停播放
            if (extra > endTime) {
                binding?.videoView?.pause()
            }
        }
    }

    override fun onPrepared(flags: Int) {
        videoDuration = binding?.videoView?.duration ?: 0L
        // 视频时长小于最大时长时显示6帧
        frameCount = if (videoDuration < maxDuration) {
            6
        } else {
            (videoDuration / (maxDuration / 6)).toInt()
        }
        if (frameCount == 6) {
            frameCount++
        }

        // With 15 frames the strip is 2.5 widths long and overflows by 1.5 widths; with 7 frames
        // it overflows by one sixth of a width.
        overflowWidth = (frameCount / 6.0f * availableWidth).toInt() - availableWidth
        binding?.listView?.addItemDecoration(
            ThumbnailItemDecoration(
                horizontalPadding,
                frameCount
            )
        )
        endTime = minOf(maxDuration, videoDuration)
        externalCacheDir?.absolutePath?.let { captureThumbnails(sourcePath, 0,videoDuration,it) }
        rangeSeekBar = RangeSeekBar(this, 0, minOf(maxDuration, videoDuration))
        rangeSeekBar?.selectedMinValue = 0
        rangeSeekBar?.selectedMaxValue = minOf(maxDuration, videoDuration)
        // The 5000 ms argument is passed to the bar as its minimum cut time.
        rangeSeekBar?.setMin_cut_time(5000L)
        rangeSeekBar?.setNotifyWhileDragging(true)
        rangeSeekBar?.setOnRangeSeekBarChangeListener(this)
        binding?.emptyLayout?.addView(rangeSeekBar)
        msPerPixel = minOf(maxDuration, videoDuration) * 1.0f / (availableWidth * 1.0f)
        binding?.videoView?.start()

        animateSelection()
    }

    /**
     * Resumes playback and restarts the indicator only when no drag or scroll is in progress, so a
     * seek made mid-gesture stays paused.
     */
    override fun onSeekComplete() {
        if (!isDragging) {
            binding?.videoView?.start()
            animateSelection()
        }
    }

    /**
     * Slides `backImage` from the left thumb to the right thumb linearly over `endTime -
     * startTime` ms, so it moves in step with playback of the window; any previous animation is
     * cancelled first so only one runs.
     */
    private fun animateSelection() {
        binding?.backImage?.clearAnimation()
        selectionAnimator?.cancel()

        if (binding?.backImage?.visibility == View.GONE) {
            binding?.backImage?.visibility = View.VISIBLE
        }

        val params = binding?.backImage?.layoutParams as FrameLayout.LayoutParams
        var start = horizontalPadding + (rangeSeekBar?.leftThumbPosition?.toInt() ?: 0)
        var end = horizontalPadding + (rangeSeekBar?.rightThunbPosition?.toInt() ?: 0)

        selectionAnimator = ValueAnimator.ofInt(start, end).setDuration(endTime - startTime)
        selectionAnimator?.interpolator = LinearInterpolator()
        selectionAnimator?.addUpdateListener { animation ->
            params.leftMargin = animation.animatedValue as Int
            binding?.backImage?.layoutParams = params
        }
        selectionAnimator?.start()

        // Integer division drops the fraction, e.g. 5500 ms shows as 5s.
        binding?.statusText?.text = "已选取 ${(endTime - startTime )/1000}s"
    }

    /**
     * 截帧
     *
     * @param path 原始地址
     */
    private fun captureThumbnails(
        path: String,
        l: Long,
        r: Long,
        cacheDir: String
    ) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)

        // `frameCount` is at least 7, so the divisor is at least 6; e.g. 30000 ms and 7 frames
        // give one frame every 5000 ms.
        val frameTime = (r - l) / (frameCount - 1)
        // The retriever is shared with the coroutine and released only after the loop finishes.
        captureJob =  GlobalScope.launch(Dispatchers.IO) {

            for (i in 0 until frameCount) {
                val time = l + frameTime * i
                if (i == frameCount - 1) {
                    // The last frame is taken 800 ms before the end when frames are more than a
                    // second apart; otherwise at the end itself.
                    if (frameTime > 1000) {
                        addThumbnail(saveBitmap(retriever.getFrameAtTime((r - 800) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC),cacheDir),r - 800)
                    } else {
                        addThumbnail(saveBitmap(retriever.getFrameAtTime(r * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC),cacheDir), r)
                    }
                } else {
                    // `getFrameAtTime` takes microseconds, hence the ×1000 on the millisecond
                    // time.
                    addThumbnail(saveBitmap(retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC),cacheDir), time)


                }
            }

            retriever.release()
        }
    }

    // 在ui线程中增加展示的缩略图
    private fun addThumbnail(path: String, time: Long) {
        // The adapter is only touched on the main thread, so each thumbnail appears as soon as it
        // is saved.
        GlobalScope.launch(Dispatchers.Main){

            thumbnailAdapter?.addPath(path)
        }
    }


    private fun saveBitmap(bitmap: Bitmap?, cacheDir: String): String {
        val dir = File(cacheDir)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // Files are named by the current millisecond; if `bitmap` is null nothing is compressed,
        // but the path is still returned.
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    /**
     * 秒格式化
     */
    private fun formatTime(time: Long): String? {
        // `time` is in seconds; under an hour the result is "00:MM:SS", e.g. 75 gives "00:01:15",
        // and above 99 hours it is capped at "99:59:59".
        if (time <= 0) return "00:00"
        var S = "00:00"
        val second = time.toInt()
        val minutes = second / 60
        S = if (minutes < 60) {
            val seconds = second % 60
            "00:" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds)
        } else {
            val hours = minutes / 60
            if (hours > 99) return "99:59:59"
            val minutes = minutes % 60
            val seconds = (time - hours * 3600 - minutes * 60).toInt()
            padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds)
        }
        return S
    }

    private fun padTwoDigits(value: Int): String? {
        // Values 0 to 9 get a leading zero, e.g. 5 becomes "05".
        return if (value in 0..9) "0$value" else value.toString() + ""
    }

    private fun exportTrimmedVideo() {
        val trimmedPath =
            "${externalCacheDir?.absolutePath}/${System.currentTimeMillis()}_cut.mp4"
        // The end is clamped to the video duration before cutting; the activity finishes with the
        // new path only when the cut succeeds.
        val success = cutVideo(sourcePath, trimmedPath, startTime.toInt(), minOf(videoDuration, endTime).toInt())
        if (success) {
            val data = Intent().apply { putExtra("paths", trimmedPath) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun cutVideo(originPath: String, resultPath: String, l: Int, r: Int): Boolean {
        // Start and length are truncated to whole seconds, e.g. l = 12500 and r = 42000 give "-ss
        // 00:00:12 -t 00:00:29"; "-codec copy" copies the streams without re-encoding.
        val command =
            "ffmpeg -ss ${formatTime((l / 1000).toLong())} -t ${formatTime(((r - l) / 1000).toLong())} -accurate_seek -i $originPath -codec copy -avoid_negative_ts 1 $resultPath"
        val result = FFmpegBridge.runCommand(command)
        // Only an exit code of 0 counts as success.
        return result == 0
    }


    companion object {
        /**
         * Passes the "paths" and "max" extras that `initView2` and `maxDuration` read; `max` is in
         * seconds, and nothing is started when `activity` is null.
         */
        fun launch(activity: Activity?,path: String,requestCode:Int,max: Int) {
          activity?.let {  AnkoInternals.internalStartActivityForResult(it, TrimVideoActivity::class.java, requestCode, arrayOf("paths" to path,"max" to max)) }
        }
    }
}
