/*
 * Lists device videos from MediaStore in a four-column grid and plays the chosen one in a looping
 * video view. After the permission check in loadData, init builds the grid and adapter and starts
 * queryVideos on the IO dispatcher, which pushes each qualifying row to the adapter on the main
 * thread. Selecting a video posts a SelectMediumEvent and loads a new path into the player, while
 * incoming SelectMediumEvents switch selection off or on.
 */
package gallery.picker

import android.database.Cursor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrimex.picker.ImagePicker
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.entity.VideoItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui2.checkPermissionsForView as checkPermissionsForFragment
import app.ui2.onClick
import app.ui2.hideView as setVisible
import app.ui2.showView
import app.ui.binding.VideoPlayerBinding2
import app.event.SelectMediumEvent

class SelectVideoFragment : BaseFragment<Void, Void, VideoPlayerBinding2>(true) {
    private var adapter: VideoSelectAdapter? = null

    private var job: Job? = null


    /**
     * Path currently loaded in the player; the selection listener compares against it so that
     * re-tapping or deselecting the same video does not restart playback.
     */
    private var videoPath: String = ""

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): VideoPlayerBinding2 {
        return VideoPlayerBinding2.inflate(layoutInflater, container, false)
    }


    override fun createPresenter(): Void? {
        return null
    }

    fun getSelectedVideo(): VideoItem? {
        return adapter?.selectedItem
    }

    private suspend fun queryVideos() {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
        )
        val sortOrder =
            "${MediaStore.Video.Media.DATE_ADDED} DESC" // Sort videos by date added in descending order
        val cursor: Cursor? = context?.contentResolver?.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )

        cursor?.let {

            // Any exception ends the scan silently, including the CancellationException thrown at
            // withContext after onDestroy cancels the job; videos added before it stay in the
            // list.
            try {
                if (it.moveToFirst()) {
                    do {
                        val video = VideoItem("", "", null, 0, 0)
                        // Rows whose file cannot be read or has zero length are skipped; in a
                        // do-while, continue still reaches moveToNext, so the scan goes on.
                        video.filePath =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val file: File = File(video.filePath)
                        val canRead: Boolean = file.canRead()
                        val lenght = file.length()
                        if (!canRead || lenght == 0L) {
                            continue
                        }
                        video.size = lenght
                        video.fileName =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        // 获取视频的时长
                        val duration = it
                            .getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        // MediaStore gives milliseconds, so 65432 becomes 65 seconds, and a
                        // negative value becomes 0.
                        video.duration = if (duration < 0) 0 else duration / 1000 // 单位是秒
                        if (!video.fileName.isBlank()) {
                            // endsWith is case-sensitive, so a file named CLIP.MP4 is left out of
                            // the list.
                            if (video.fileName.endsWith(".mp4")) {
                                withContext(Dispatchers.Main) {
                                    adapter?.addData(
                                        video
                                    )
                                }
                            }
                        }


                    } while (it.moveToNext())

                }
            } catch (e: Exception) {
                // query errors are ignored
            }

        }
        cursor?.close()
    }

    /**
     * Calls setVisible on the cover image; pauseVideo calls showView on it, and a click on the
     * cover comes back here to resume.
     */
    private fun startPlayback() {
        binding?.videoView?.start()
        binding?.coverImage?.setVisible()
    }


    override fun loadData() {
        checkPermissionsForFragment(
            0,
            "获取相册图片需要你的存储权限"
        ) {


            init()


        }


    }

    fun init() {
        // 创建 LayoutManager
        binding?.list?.layoutManager = GridLayoutManager(context, 4)
        // 设置 ItemDecoration
        val drawable = context?.getDrawable(R.drawable.shape_transparent_divider)
        val vItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        val hItemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        if (drawable != null) {
            vItemDecoration.setDrawable(drawable)
            hItemDecoration.setDrawable(drawable)
        }
        binding?.list?.addItemDecoration(vItemDecoration)
        binding?.list?.addItemDecoration(hItemDecoration)
        binding?.videoView?.setLooping(true)

        adapter = VideoSelectAdapter(context).apply {
            // Selection starts disabled when ImagePicker already holds items: a count of 2 gives
            // false, and 0 gives true.
            selectionEnabled = ImagePicker.getInstance().getSelectedCount() <= 0
        }
        // Posts type 1 when a video becomes selected and type 3 when it is deselected, then loads
        // and plays the video only if its path differs from videoPath.
        adapter?.selectListener = { video, isSelected ->
            if (isSelected) {
                EventBus.getDefault().post(SelectMediumEvent(1))
            } else {
                EventBus.getDefault().post(SelectMediumEvent(3))
            }
            if (videoPath != video.filePath) {
                videoPath = video.filePath
                binding?.videoView?.setVideoPath(videoPath)
                startPlayback()
            }
        }

        binding?.list?.adapter = adapter
        binding?.videoView?.let {
            it.onClick {
                // 点击播放器了，暂停播放
                pauseVideo()
            }
        }
        binding?.coverImage?.let {
            it.onClick {
                startPlayback()
            }
        }
        // The query is launched in GlobalScope, outside the fragment's lifecycle, so the job is
        // kept for onDestroy to cancel.
        job = GlobalScope.launch(Dispatchers.IO) {

            queryVideos()
        }


    }

    /**
     * The player is touched only when isDataLoaded is true; refreshVideo and onStop use the same
     * guard.
     */
    fun pauseVideo() {
        if (isDataLoaded) {
            binding?.videoView?.pause()
            binding?.coverImage?.let { it.showView() }
        }
    }

    fun refreshVideo() {
        if (isDataLoaded) {

            binding?.videoView?.setVideoPath(videoPath);

            startPlayback()
        }
    }


    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    /**
     * Type 0 clears the selection and blocks clicks, while any other type re-enables clicks and
     * keeps selectedPosition. Both cases rebind all items so that the dividers and radio icons
     * follow the change.
     */
    @Subscribe
    fun onSelectMediumEvent(event: SelectMediumEvent) {
        if (event.type == 0) {
            adapter?.selectedPosition = -1
            adapter?.selectionEnabled = false
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.selectionEnabled = true
            adapter?.notifyDataSetChanged()
        }
    }


    override fun onStop() {

        if (isDataLoaded) {
            // stopPlayback releases the player, so playing again needs setVideoPath, as
            // refreshVideo does.
            binding?.videoView?.stopPlayback()
        }

        super.onStop()
    }
}
