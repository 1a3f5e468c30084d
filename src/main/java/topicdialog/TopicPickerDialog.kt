/*
 * Builds its layout in code, stacking vertically the chosen TopicGroupView, a search field, a
 * fixed-height result list and a done button. Every text change restarts a search whose results
 * replace the adapter's list. At most one request is live, and it is disposed on the next search
 * and on dismiss.
 */
package topicdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.json.ApiClient
import app.search.TopicSearchAdapter
import app.ui2.dpToPx
import app.ui2.mapResponse
import app.ui2.onClick
import app.ui2.showError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.entity.Topic
import com.renvelix.tm.view.topic.TopicGroupView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Picks the topics of a post: the chosen ones on top (each with a "×"), under them a search box and
 * the topics found (the latest topics while the box is empty). Tapping a found topic adds it;
 * "完成" hands the chosen list to [onPicked] and closes.
 */
class TopicPickerDialog(
    context: Context,
    selected: List<Topic>?,
    private val onPicked: (List<Topic>) -> Unit,
) : BottomSheetDialog(context) {

    private val chosen = TopicGroupView(context, null).apply { type = 1 }
    private val results = TopicSearchAdapter()
    /**
     * The search in flight, kept so that a newer search or a dismissal can cancel it.
     */
    private var request: Disposable? = null

    init {
        val pad = context.dpToPx(16)
        val input = EditText(context).apply {
            hint = "搜索话题"
            setSingleLine()
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = results
        }
        val done = Button(context).apply { text = "完成" }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(chosen)
            addView(input)
            // The result list has a fixed height of 320 dp, whatever the number of results.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(320)))
            addView(done)
        }
        setContentView(root)
        // A null selected list is passed to setTopics as it is.
        chosen.setTopics(selected)
        // Topics are matched by id, so tapping one that is already chosen changes nothing.
        // Otherwise a new list with the topic appended replaces the old one.
        results.click = { topic ->
            if (chosen.topicList.none { it.id == topic.id }) chosen.setTopics(chosen.topicList + topic)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Whitespace around the text is dropped, so " cat " searches for "cat".
            override fun afterTextChanged(s: Editable?) = search(s.toString().trim())
        })
        done.onClick {
            // Hands over a copy, so later changes to the chosen view do not reach the caller's
            // list.
            onPicked(ArrayList(chosen.topicList))
            dismiss()
        }
        setOnDismissListener { request?.dispose() }
        search("")
    }

    private fun search(keyword: String) {
        // Cancelling the previous request keeps a slow older response from overwriting newer
        // results.
        request?.dispose()
        results.keyword = keyword
        // A failure is shown through the dialog's context and leaves the previous results in
        // place.
        request = mapResponse(ApiClient.messageApi.searchTopics(0, 20, keyword))
            .subscribe({ results.setList(it) }, { context.showError(it) })
    }
}
