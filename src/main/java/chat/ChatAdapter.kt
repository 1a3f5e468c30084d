package chat

import android.widget.ImageView
import app.ui2.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.UserAudioRecord

/** Rows of the call records: the peer's avatar and nick, whether the call was taken, and when. */
class ChatAdapter : BaseQuickAdapter<UserAudioRecord, BaseViewHolder>(R.layout.item_call_record), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserAudioRecord) {
        holder.getView<ImageView>(R.id.record_avatar).loadImage(item.avatar, true)
        holder.setText(R.id.record_nick, item.nickname)
        holder.setText(R.id.record_status, item.getStatusText())
        holder.setText(R.id.record_time, item.getTime())
    }
}
