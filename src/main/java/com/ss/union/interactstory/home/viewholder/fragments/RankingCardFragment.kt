/*
 * Shows one ranking card as a vertical list of fictions and reports which of its items become
 * visible. newInstance packs the fiction list, category type and card position into the arguments
 * Bundle. onCreate unpacks them, and onCreateView then inflates the binding and wires the list, so
 * the arguments must be in place before the view is built. The visibility helper is attached to
 * the list and re-checked in three cases: when the fragment becomes user-visible, after the list's
 * first posted frame, and whenever checkVisible is called. Each check that finds a visible item
 * with a nonzero id sends a card-view event tagged "rank".
 */
package com.ss.union.interactstory.home.viewholder.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.RankCardFragmentBinding
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.home.adapter.RankAdapter
import com.ss.union.interactstory.home.adapter.TopSpacingDecoration
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.core.Fiction
import java.util.ArrayList
import java.util.HashMap

class RankingCardFragment : BaseFragment() {
  private var cachedViews: HashMap<Any?, Any?>? = null

  private lateinit var binding: RankCardFragmentBinding
  private val logTag = "RankingCardFragment"
  private lateinit var fictionList: ArrayList<Fiction?>
  private lateinit var categoryType: String
  /**
   * Index of this card. It is passed to the adapter and to every tracking event, and defaults to 0
   * when the argument is absent.
   */
  private var cardPosition = 0
  private val visibilityTracker: ExposureHelper = ExposureHelper()

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    // Every method here begins the same way: it asks PatchProxy.proxy with its own number and
    // returns early, or returns the supplied result, when isSupported is true.
    if (PatchProxy.proxy(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, patchRedirect, false, 6645).isSupported) {
      return
    }
    super.setUserVisibleHint(isVisibleToUser)
    // Only a change to visible triggers a check with the reset flag set; becoming hidden does
    // nothing.
    if (isVisibleToUser) {
      visibilityTracker.checkVisible(true)
    }
  }


  /**
   * Entry point for re-running the exposure check from outside. isScroll goes straight to the
   * helper, and the whole call is ignored while userVisibleHint is false.
   */
  fun checkVisible(isScroll: Boolean) {
    if (PatchProxy.proxy(arrayOf<Any?>((if (isScroll) 1 else 0).toByte()),
        this, patchRedirect, false, 6639).isSupported) {
      return
    }
    Logger.d(logTag, "notifyCheckVisible: $userVisibleHint | reset $isScroll")
    if (!userVisibleHint) {
      // 页面不可见
      return
    }
    visibilityTracker.checkVisible(isScroll)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 6641).isSupported) {
      return
    }
    super.onCreate(savedInstanceState)
    val intent = arguments
    // Precondition: the fragment needs arguments. Without them this returns before the lateinit
    // fields are set, and initRecyclerView would fail when it reads them.
    if (intent == null) {
      return
    }

    // If the key is missing, the lookup gives null, and the cast to a non-null ArrayList throws.
    fictionList = intent.getParcelableArrayList<Fiction>(KEY_FICTION_LIST) as ArrayList<Fiction?>
    // The category falls back to the ROMANCE name, and that value is passed on to the adapter and
    // to tracking.
    categoryType = intent.getString(KEY_CATEGORY_TYPE, FictionType.ROMANCE.name)
    cardPosition = intent.getInt(KEY_CARD_POSITION, 0)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, patchRedirect, false, 6647)
    if (result.isSupported) {
      return result.result as View?
    }
    binding = RankCardFragmentBinding.inflate(inflater, container, false)
    initRecyclerView()
    return binding.root
  }

  private fun initRecyclerView() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 6638).isSupported) {
      return
    }
    binding.rankingList.layoutManager = LinearLayoutManager(activity).apply {
      // 设置RecyclerView 布局方式为竖直布局
      orientation = RecyclerView.VERTICAL
    }
    // With nested scrolling off, the list does not dispatch nested scroll events to a scrolling
    // parent.
    binding.rankingList.isNestedScrollingEnabled = false
    binding.rankingList.adapter = RankAdapter(hostActivity, this, fictionList, categoryType, cardPosition)
    binding.rankingList.addItemDecoration(TopSpacingDecoration(resources.getDimensionPixelSize(R.dimen.is_dimen_20_dp), resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)))
    // The callback relies on each item view's tag being a Fiction; any other tag makes the cast
    // throw. Items with id 0 or not visible are not tracked.
    visibilityTracker.attach(binding.rankingList) { itemView, visibleItem, position ->
      val fiction = itemView.tag as Fiction
      if (fiction.id != 0L && visibleItem) {
        HomepageTracker.trackCardView(fiction,
          cardPosition, position, "rank", categoryType)
      }
    }
    // The first check is posted so that it runs after the list has been attached and had a chance
    // to lay out its children. It is skipped if the fragment is not user-visible by then.
    binding.rankingList.post {
      if (!userVisibleHint) {
        return@post
      }
      visibilityTracker.checkVisible(true)
    }
  }

  override fun onDestroy() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 6644).isSupported) {
      return
    }
    super.onDestroy()
  }

  override fun getLayoutId(): Int {
    return 0
  }

  fun clearCachedViews() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 6640).isSupported) {
      return
    }
    if (cachedViews != null) {
      cachedViews!!.clear()
    }
  }

  override fun onDestroyView() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 6646).isSupported) {
      return
    }
    super.onDestroyView()
    // The cached-view map is emptied each time the view is torn down, after the superclass has
    // run.
    clearCachedViews()
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    private const val KEY_FICTION_LIST = "fiction_list"
    private const val KEY_CATEGORY_TYPE = "category_type"
    private const val KEY_CARD_POSITION = "card_position"

    /**
     * This is the intended way to create the fragment. The three values travel in the arguments
     * Bundle, so they are restored by onCreate when the fragment is recreated.
     */
    fun newInstance(fictionList: ArrayList<Fiction>,
                    categoryType: String, cardPosition: Int): RankingCardFragment {
      val result = PatchProxy.proxy(arrayOf<Any?>(fictionList, categoryType, cardPosition), this, patchRedirect, false, 6635)
      if (result.isSupported) {
        return result.result as RankingCardFragment
      }
      val fragment = RankingCardFragment()
      val args = Bundle()
      args.putParcelableArrayList(KEY_FICTION_LIST, fictionList)
      args.putString(KEY_CATEGORY_TYPE, categoryType)
      args.putInt(KEY_CARD_POSITION, cardPosition)
      fragment.arguments = args
      return fragment
    }
  }
}
