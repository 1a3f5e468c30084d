/*
 * Runs a topic search screen: a text field drives searches through the presenter, which calls back
 * into showResults and showKeywordResults to fill two lists. Tapping a topic in either list goes
 * through recordHistory, which updates a recent-topics list kept as JSON per user and then opens
 * TopicActivity. That recent list is loaded once in initView2 and pushed into topicGroup on every
 * onResume. The topic passed to start becomes the input hint and the Enter target for an empty
 * field.
 */
package com.renvelix.tm.ui.feed.search

import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.Topic
import app.ui.binding.TopicFeedBinding
import java.util.LinkedList
import app.chat.DataPrefs
import app.search.SearchPresenter
import app.search.SearchView
import app.search.TopicHotAdapter
import app.search.TopicSearchAdapter
import app.ui2.hideView as gone
import app.ui2.onClick
import app.ui2.runSafely as safeRun
import app.ui2.showView as visible

class TopicSearchActivity: BaseActivity<SearchView, SearchPresenter, TopicFeedBinding>(), SearchView {
    private var resultAdapter: TopicHotAdapter? = null
    private var historyAdapter: TopicSearchAdapter? = null
    private var query: String = ""
    private var history: LinkedList<Topic>? = null
    private var hintTopic: Topic? = null

    override fun initView2() {
         // Reads the extra that start stores under the same key; it stays null when none was
         // given.
         hintTopic = intent.getParcelableExtra<Topic>("topic")
        binding?.searchInput?.hint = hintTopic?.name
        resultAdapter = TopicHotAdapter().apply {
            click = { recordHistory(it) }
        }
        binding?.topicList?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding?.topicList?.adapter = resultAdapter

        historyAdapter = TopicSearchAdapter().apply {
            click = { recordHistory(it) }
        }
        binding?.listView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding?.listView?.adapter = historyAdapter

        binding?.actionText?.onClick {
            onBackPressed()
        }

        binding?.subtitleText?.onClick {
            binding?.searchInput?.text?.clear()
        }

        // Clearing history writes an empty string, so the next load skips parsing and leaves
        // history null.
        val json = DataPrefs.INSTANCE.getStringForUser("topic.history")
        if (json.isNullOrEmpty().not()) {
            history = LinkedList(
                com.google.gson.Gson().fromJson(json,
                    Array<Topic>::class.java
                ).toList()
            )
            binding?.footerContainer?.visible()
        }

        binding?.topicGroup?.action = { topic ->
            com.renvelix.tm.ui.feed.topic.TopicActivity.launcher.start(this, topic, null, true)
        }

        binding?.iconImage?.onClick {
            history?.clear()
            DataPrefs.INSTANCE.putStringForUser("topic.history", "")
            binding?.footerContainer?.gone()
        }

        // Search as the input changes and swap the clear and back buttons
        binding?.searchInput?.textChangedListener {
            // Input is trimmed, and a search runs only when it differs from the last query, so
            // "cat " after "cat" sends nothing. Clearing the field does not reset query, so
            // retyping the same word will not search again.
            afterTextChanged { editable ->
                val input = editable.toString().trim()
                if (input.isNotEmpty()) {
                    if (input != query) {
                        presenter?.search(0, input)
                        query = input
                    }
                    binding?.filterLayout?.visible()
                    binding?.subtitleText?.visible()
                    binding?.actionText?.gone(true)
                } else {
                    binding?.filterLayout?.gone()
                    binding?.actionText?.visible()
                    binding?.subtitleText?.gone(true)
                }
            }
        }

        // Enter on an empty input opens the hinted topic
        binding?.searchInput?.setOnKeyListener { view, keyCode, event ->
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                // Matches event.action against ACTION_DOWN: only the key-down of Enter is
                // consumed, and its key-up returns false.
                when (KeyEvent.ACTION_DOWN) {
                    event.action -> {
                        if (binding?.searchInput?.text.isNullOrBlank()) {
                            hintTopic?.let {
                                com.renvelix.tm.ui.feed.topic.TopicActivity.launcher.start(this, it, null, true)
                            }
                        }
                        true
                    }
                    else -> false
                }
            } else false
        }

        // Issues the first search with whatever query holds, which starts out empty.
        presenter?.search(0, query)
    }

    override fun shouldSkipPaddedViews(): Boolean {
        return true
    }

    override fun createBinding(layoutInflater: LayoutInflater): TopicFeedBinding {
        return TopicFeedBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    /**
     * An empty result replaces listView with a message built from the raw input text. A non-empty
     * one goes into historyAdapter with query set as its keyword.
     */
    override fun showResults(topics: List<Topic>) {
        if (topics.isEmpty()) {
            binding?.titleText?.text =
                getString(2131952796, binding?.searchInput?.text?.toString() ?: "")
            binding?.listView?.gone()
            binding?.titleText?.visible()
        } else {
            binding?.titleText?.gone()
            historyAdapter?.keyword = query
            historyAdapter?.setNewData(topics.toMutableList())
            binding?.listView?.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again after returning from TopicActivity, so topics added by recordHistory show up
        // in topicGroup.
        if (history?.isNotEmpty() == true) {
            binding?.topicGroup?.setTopics(history)
            binding?.footerContainer?.visible()
        }
    }

    override fun showKeywordResults(topics: List<Topic>) {
        resultAdapter?.setNewData(topics.toMutableList())
        // Also stores these topics under a shared key, not a per-user one.
        DataPrefs.INSTANCE.putString("hot.topic", com.google.gson.Gson().toJson(topics))
    }

    /**
     * Keeps at most six distinct topics, newest first, then saves them and opens the topic.
     */
    private fun recordHistory(topic: Topic) {
        safeRun {
            if (history == null) {
                history = LinkedList()
            }
            //去重校验
            if ((history?.count { it.id == topic.id } ?: 0) == 0) {
                history?.add(0, topic)
            }
            // Only the newest entry can push the list past six, so with six stored a new topic
            // makes seven and the oldest is removed.
            while (history?.size ?: 0 > 6) {
                history?.removeLast()
            }
            val value = com.google.gson.Gson().toJson(history)
            DataPrefs.INSTANCE.putStringForUser("topic.history", value)
            com.renvelix.tm.ui.feed.topic.TopicActivity.launcher.start(this, topic, null, true)
        }
    }

    companion object Keys {
        /**
         * The topic goes into the "topic" extra that initView2 reads as the hint. A null context
         * means nothing starts.
         */
        fun start(context: Context?, topic: Topic?, options: Bundle?) {
            val intent = Intent(context, TopicSearchActivity::class.java)
            intent.putExtra("topic", topic)
            context?.startActivity(intent, options)
        }
    }
}
