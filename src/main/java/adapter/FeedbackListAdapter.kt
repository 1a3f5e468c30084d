/*
 * Binds one feedback thread's messages. Each row gets an author label, text, time and at most one
 * image. The image view is shown or hidden on every bind.
 */
package adapter

import android.widget.ImageView
import app.ui2.hideView
import app.ui2.loadImage
import app.ui2.showView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Moment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One feedback thread: the user's messages (type 0) and the support team's answers, oldest first. */
class FeedbackListAdapter : BaseQuickAdapter<Moment, BaseViewHolder>(R.layout.item_feedback_moment) {
    override fun convert(holder: BaseViewHolder, item: Moment) {
        // Author 0 is the user; every other value is labelled as support.
        holder.setText(R.id.moment_author, if (item.author == 0) "我" else "客服")
        holder.setText(R.id.moment_content, item.content)
        // time is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
        holder.setText(R.id.moment_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.time * 1000)))
        val image = holder.getView<ImageView>(R.id.moment_image)
        // Only the first of the attached images is shown.
        val photo = item.medium?.split(',')?.firstOrNull { it.isNotBlank() }
        // medium is comma-separated and blank parts are skipped, so ",a.jpg" shows a.jpg. A null
        // or all-blank value hides the image. showView is needed in the other branch because a
        // recycled row may have been hidden for a text-only message.
        if (photo == null) {
            image.hideView()
        } else {
            image.showView()
            image.loadImage(photo, true)
        }
    }
}
