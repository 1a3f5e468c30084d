/*
 * Binds topic search results to list rows, colouring the first literal occurrence of keyword in
 * each topic name and showing the topic's count. Taps on a row go to the click callback if one is
 * set.
 */
package app.search

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.ui2.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.Topic
import java.util.regex.Pattern

class TopicSearchAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_search_topic) {

    var keyword: String = ""

    var click: ((Topic) -> Unit)? = null

    /**
     * Pattern.quote makes the keyword match literally, so characters like + or . are not regex
     * operators. Returns the start of the first match, or -1 when there is no match or on any
     * exception; matching is case-sensitive.
     */
    private fun indexOf(str: String, subStr: String): Int {
        return try {
            val pattern: Pattern = Pattern.compile(Pattern.quote(subStr))
            val matcher = pattern.matcher(str)
            var isFound = false
            var pos = -1
            while (matcher.find()) {
                pos = matcher.start()
                isFound = true
                break
            }

            if (isFound) pos else -1
        } catch (e: Exception) {
            -1
        }
    }

    override fun convert(holder: BaseViewHolder, item: Topic) {
        val name: SpannableString = SpannableString(item.name)
        if (!keyword.isBlank()) {
            var index = indexOf(item.name, keyword);
            // Example: for the name "Kotlin tips" and the keyword "tip", index is 7, so characters
            // 7 to 9 are coloured.
            if (index >= 0 && index <= item.name.length - 1) {
                name.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.tip)),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        holder.setText(R.id.topicTv, name)
        holder.setText(R.id.countTv, context.getString(R.string.topic_hot_count, item.num))
        holder.itemView.onClick {
            click?.invoke(item)
        }

    }
}
