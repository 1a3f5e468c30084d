package com.renvelix.tm.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui2.processPaths
import app.ui2.showError
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<V, P, VB : ViewBinding>(
  private val eventBusEnabled: Boolean = false,
) : Fragment(), ErrorView {

  var isViewCreated = false
    private set
  var isDataLoaded = false
    private set
  private var isResumed = false
  protected var isUserVisibleFlag = false
    private set
  var needsRefresh = false

  var presenter: P? = null
    private set

  protected var binding: VB? = null
    private set

  /**
   * Loads only when this fragment and every BaseFragment ancestor count as visible.
   */
  fun checkLazyLoad() {
    if (isFragmentVisible()) {
      dispatchLazyLoad()
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    isUserVisibleFlag = isVisibleToUser
    checkLazyLoad()
  }

  /**
   * The first visible pass calls loadData once. Later passes call onLazyLoad only while
   * needsRefresh is set, then clear it. This checks getUserVisibleHint, not isUserVisibleFlag.
   */
  private fun dispatchLazyLoad() {
    if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
      loadData()
      // Set after loadData returns, so a throwing loadData is retried on the next pass.
      isDataLoaded = true
    } else if (getUserVisibleHint() && isViewCreated && isDataLoaded && needsRefresh) {
      onLazyLoad()
      needsRefresh = false
    }
  }

  // Subclasses implement this to create their ViewBinding
  protected abstract fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): VB

  // Subclasses implement this to create their presenter
  protected abstract fun createPresenter(): P?

  // Subclasses implement this to load their data
  protected abstract fun loadData()

  open fun onLazyLoad() {
    // Default: do nothing
  }

  protected open fun onPathsResult(requestCode: Int, paths: ArrayList<String>) {
    processPaths(this, paths)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only result code 1004 with a non-null Intent gets through. A missing extra becomes an empty
    // list, so overrides never receive null.
    if (resultCode == 1004 && data != null) {
      val paths = data.getStringArrayListExtra("extra_result_items") ?: ArrayList()
      onPathsResult(requestCode, paths)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Create and attach presenter
    presenter = createPresenter()
    (presenter as? WeakViewPresenter<ErrorView>)?.attachView(this)

    if (eventBusEnabled) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    Log.d("fragment", "${this::class.java.simpleName}:onCreate")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflate and store ViewBinding
    val binding = createBinding(inflater, container)
    this.binding = binding
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    if (eventBusEnabled) {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }
    // Detach view from presenter
    (presenter as? WeakViewPresenter<*>)?.detachView()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The presenter lives until onDestroy, so its callbacks may find binding null in between.
    this.binding = null
    isViewCreated = false
    isDataLoaded = false
  }

  override fun onError(error: Throwable) {
    showError(error)
  }

  override fun onPause() {
    super.onPause()
    isResumed = false
  }

  override fun onResume() {
    super.onResume()
    isResumed = true
    checkLazyLoad()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both flags are reset in onDestroyView, so a recreated view calls loadData again.
    isViewCreated = true
    dispatchLazyLoad()
  }

  fun isFragmentVisible(): Boolean {
    if (!isResumed) {
      return false
    }
    val parentFragment = getParentFragment()
    // When the parent is a BaseFragment, its answer replaces this fragment's own
    // isUserVisibleFlag.
    return if (parentFragment != null && parentFragment is BaseFragment<*, *, *>) {
      (parentFragment as BaseFragment<*, *, *>).isFragmentVisible()
    } else {
      isUserVisibleFlag
    }
  }
}
