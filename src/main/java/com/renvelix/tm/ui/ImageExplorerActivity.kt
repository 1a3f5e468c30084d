/*
 * Shows a swipeable full-screen gallery of images handed over in intent extras, with a "current of
 * total" counter above it. initView2 reads the mode, start index, content list and "from" flag,
 * then sets up the pager with ImageAdapter; the page listener keeps currentPosition in step so
 * updateCounter can redraw the counter. The mode decides how each page loads: 0 treats the list as
 * resource ints, 1 and 2 treat it as string paths. When from is 1, a long press offers saving,
 * which goes through Glide into ImageSaveTarget; otherwise a tap closes the screen. Launcher.start
 * writes the same extra keys that initView2 reads.
 */
package com.renvelix.tm.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.view.DragPhotoView
import app.ui.binding.PagerCountBinding
import app.ui2.loadImage
import app.ui.loadResource
import app.ui2.checkPermissionsForView as showSavePopup
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.onPageChangeListener
import toast.showToast

class ImageExplorerActivity : BaseActivity<Nothing, Nothing, PagerCountBinding>() {
    private var mode: Int = 0
    private var currentPosition: Int = 0
    private var from: Int = 0
    /**
     * The element type follows the mode: Int for mode 0 and any other unlisted mode, String for
     * modes 1 and 2, and the casts in ImageAdapter depend on this pairing.
     */
    private lateinit var mData: ArrayList<*>

    override fun initView2() {
        mode = intent.getIntExtra("mode", 0)
        // The start index arrives under the "user" key, which is where Launcher.start puts pos.
        currentPosition = intent.getIntExtra("user", 0)
        mData = when (mode) {
            1, 2 -> intent.getStringArrayListExtra("content") ?: ArrayList<String>()
            else -> intent.getIntegerArrayListExtra("content") ?: ArrayList<Int>()
        }
        from = intent.getIntExtra("from", 0)
        binding?.pager?.let {
            it.scrollable = true
            // The limit equals the list size, so once created every page stays attached; for
            // example, five images give a limit of 5.
            it.offscreenPageLimit = mData.size
            it.adapter = ImageAdapter()
            // This is set after the adapter so that the index is checked against getCount.
            it.currentItem = currentPosition
            it.onPageChangeListener {
                onPageSelected { position ->
                    currentPosition = position
                    updateCounter()
                }
            }
        }
        // The listener fires only on later page changes, so this first call fills the counter for
        // the starting page.
        updateCounter()
    }

    private fun updateCounter() {
        // The zero-based index becomes one-based for display: position 2 of a five-item list
        // passes 3 and 5 to photo_index.
        binding?.countText?.text = getString(R.string.photo_index, currentPosition + 1, mData.size)
    }

    override fun createBinding(layoutInflater: LayoutInflater): PagerCountBinding {
        return PagerCountBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    fun saveImage(path: String) {
        // Glide decodes the path into a Bitmap and delivers it to ImageSaveTarget, which does the
        // album write when loading succeeds.
        Glide.with(this).asBitmap().load(path).into(ImageSaveTarget())
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.alpha_enter, 0)
    }

    /**
     * Saves the decoded bitmap to the album as JPEG and then shows a toast; onLoadCleared is empty
     * because the bitmap is not kept after saving.
     */
    private class ImageSaveTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG)
            showToast("保存成功")
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    private inner class ImageAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return mData.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = DragPhotoView(container.context)
            // A drag-to-exit gesture on the photo is handled like a back press.
            view.setOnExitListener { v, x, y, w, h -> onBackPressed() }
            if (from == 1) {
                view.onLongClick {
                    // The bottom list has a single entry, and the save runs inside the callback
                    // passed to showSavePopup; it casts the item to String, so it relies on mode 1
                    // or 2.
                    XPopup.Builder(this@ImageExplorerActivity)
                        .asBottomList("操作", arrayOf("保存")) { i, t ->
                            this.showSavePopup(0, "") {
                                saveImage(mData[position] as String)
                            }
                        }.show()
                }
            } else {
                view.setOnTapListener {
                    finish()
                }
            }
            // The counter's alpha follows the photo's alpha during a drag, so both fade together.
            view.setOnAlphaChange {
                binding?.countText?.alpha = it
            }
            // For a mode outside 0 to 2, the page is still added but nothing is loaded into it.
            when (mode) {
                0 -> view.loadResource(mData[position] as Int, sharedElement = false)
                1 -> view.loadImage(mData[position] as String, false, thumbnail = false)
                2 -> view.loadImage(mData[position] as String, true, thumbnail = false, interception = false)
            }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE
        }
    }

    companion object Launcher {
        fun start(activity: Context?, type: Int, data: MutableList<*>, pos: Int, from: Int = 0) {
            // Only on API 26 is orientation_able = false added; the other extras are the same in
            // both branches, and a null context starts nothing.
            if (Build.VERSION.SDK_INT == 26) {
                if (activity != null) {
                    activity.startActivity<ImageExplorerActivity>("mode" to type, "content" to data, "user" to pos, "orientation_able" to false, "from" to from)
                }
            } else {
                if (activity != null) {
                    activity.startActivity<ImageExplorerActivity>("mode" to type, "content" to data, "user" to pos, "from" to from)
                }
            }
        }
    }
}
