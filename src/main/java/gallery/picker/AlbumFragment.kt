/*
 * Hosts the album grid. Once storage permission is granted, it builds a four-column grid with
 * dividers, attaches an AlbumAdapter and registers with ImagePicker for selection callbacks. Each
 * selection change is reported as a SelectMediumEvent, and a type-1 event clears the selection and
 * turns badges off. Tapping a photo shows it in the collapsing header and scrolls the grid to it.
 * The callback registered in init is removed in onDestroyView.
 */
package gallery.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.event.SelectMediumEvent
import app.ui.binding.AppBarRecyclerBinding
import app.ui2.loadImage
import app.ui2.logDebug
import app.ui2.checkPermissionsForView as requestPermission
import com.renvelix.tm.R
import com.elrimex.picker.ImagePicker
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.ui.feed.photo.ImageContainActivity
import toast.showToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AlbumFragment : BaseFragment<Nothing, Nothing, AppBarRecyclerBinding>(true), AlbumAdapter.SelectionListener, ImagePicker.Callback {
    private var adapter: AlbumAdapter? = null
    override fun createPresenter(): Nothing? = null
    fun updateSelection() {
        val list =  ImagePicker.getInstance().images
        // Replaces the grid's whole list with the picker's current images; adapter stays null
        // until init has run, so earlier calls change nothing.
        adapter?.setNewData(list)
        if(isDataLoaded){
            if(list.size>0){
                binding?.scrollToTop?.loadImage(list[0] ?: "", false)
            }
        }
    }
    override fun refreshItemSelection(position: Int, path: String, selected: Boolean) {
        // Posts type 0 while anything is selected and type 3 once the selection is empty,
        // whichever item changed.
        if(ImagePicker.getInstance().getSelectedCount()>0){
            EventBus.getDefault().post(SelectMediumEvent(0))
        }else{
            EventBus.getDefault().post(SelectMediumEvent(3))
        }
    }
    override fun onPhotoPicked(path: String, position: Int) {
        binding?.scrollToTop?.loadImage(path, false)
        binding?.appBar?.setExpanded(true,true)
        // The cast relies on init having installed a GridLayoutManager; offset 0 puts the tapped
        // cell at the top edge.
        binding?.recyclerView?.layoutManager?.run {
            (this as GridLayoutManager).scrollToPositionWithOffset(position,0)
        }
    }

    override fun loadData() {
        // init runs only from the grant callback, so without storage permission no adapter or
        // picker callback is set up.
        requestPermission(
                0,
                "获取相册图片需要你的存储权限"
        ){
            init()

        }
    }

    fun init(){
        logDebug("albumdebugtracemarker")
        (activity as? ImageContainActivity)?.initPicker()

        binding?.recyclerView?.layoutManager =  GridLayoutManager(context, 4)
        var drawable = context?.resources?.getDrawable(R.drawable.recyclerview_divider)
        val hDivider = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
        val vDivider = DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL)
        // If the divider drawable can't be loaded, both decorations keep their default drawable.
        if(drawable != null){
            hDivider.setDrawable(drawable)
            vDivider.setDrawable(drawable)
        }
        binding?.recyclerView?.addItemDecoration(hDivider)
        binding?.recyclerView?.addItemDecoration(vDivider)
        ImagePicker.getInstance().addCallback(this)
        adapter = AlbumAdapter(R.layout.layout_gallery_album_grid).apply { listener = this@AlbumFragment }
        binding?.recyclerView?.adapter = adapter
    }
    @Subscribe
    fun onSelectMediumEvent(event: SelectMediumEvent){
        if(event.type == 1){
            // Type 1 empties the shared selection and hides badges; any other type turns badges
            // back on; both rebind every cell.
            ImagePicker.getInstance().selectedImages.clear()
            adapter?.showBadge = false
            adapter?.notifyDataSetChanged()
        }else{
            adapter?.showBadge = true
            adapter?.notifyDataSetChanged()
        }
    }
    override fun onLimitReached() {
        context?.showToast("最多选择9张图片哦...")
    }
    override fun onDestroyView() {
        ImagePicker.getInstance().removeCallback(this)
        super.onDestroyView()
    }
    override fun createBinding(
        layoutInflater: LayoutInflater,
        group: ViewGroup?
    ): AppBarRecyclerBinding {
        return AppBarRecyclerBinding.inflate(layoutInflater,group,false)
    }
}
