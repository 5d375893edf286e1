/*
 * Shows a paged list of recommended fictions for a category taken from the launching URI,
 * requesting 20 per page. The first load and the reload button fetch page 1 and replace the list
 * behind a loading overlay. A pull-up gesture advances the page and appends the results, and the
 * page rolls back if that request fails. Each successful response updates the adapter, which adds
 * a no-more-data footer row once the server reports nothing further, then updates the refresh
 * layout's load-more state and attaches exposure tracking. An empty first page and a failed first
 * load share one error panel, and shown and clicked items are reported with the category as theme
 * type.
 */
package com.ss.union.interactstory.itempage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.router.Router
import com.facebook.drawee.view.SimpleDraweeView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.databinding.FictionListBinding
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils.openFictionDetailFromActivity
import com.ss.union.model.RecommendationModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.trello.rxlifecycle3.android.ActivityEvent

class RecommendationActivity : BaseActivity() {

  private lateinit var binding: FictionListBinding
  private lateinit var adapter: RecommendationAdapter
  /**
   * Created on the first successful load, then reused and attached again after every later
   * success.
   */
  private var exposureHelper: ExposureHelper? = null  // 曝光

  /**
   * Read from the launching URI; an empty value is sent to the server as null.
   */
  private var category: String? = null
  private var title: String? = null
  /**
   * 1-based number of the page last requested; it is raised before a load-more request and lowered
   * again if that request fails, so it stays on the last page that loaded.
   */
  private var page = 1

  /**
   * Load type for the first load and for reloads; only this type shows the loading overlay and
   * replaces the list instead of appending to it.
   */
  val TYPE_OPERATION_INIT = 1 // 加载数据需要的
  private val TYPE_LOAD_MORE = 2  // 加载更多

  /**
   * Passed to handleError in the same parameter as network error codes, so it selects the
   * empty-content panel purely by its value.
   */
  val TYPE_EMPTY_CONTENT = 3 // 内容为空控制显示

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent: Intent? = getIntent()
    val uri = intent?.data
    // Without a data URI there is no category or title to load, so the screen closes at once.
    if (uri == null) {
      finish()
      return
    }
    category = uri.getQueryParameter("category")
    title = uri.getQueryParameter("title")
    // The binding must exist before setupViews, which reads it throughout.
    binding = DataBindingUtil.setContentView(this, R.layout.is_activity_single_recycler)
    setupViews()
  }

  private fun setupViews() {
    binding.networkError.setTitle(title)
    binding.networkError.setShowContainer(true)
    binding.refreshLayout.setEnableRefresh(true)
    binding.refreshLayout.setEnableLoadMore(true)
    // With auto load-more off, reaching the bottom of the list does not start a request by itself;
    // the listener below fires only on the refresh layout's own load-more trigger.
    binding.refreshLayout.setEnableAutoLoadMore(false)
    binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request so that loadData sends the next page number; onFail
        // undoes this step.
        page++
        loadData(TYPE_LOAD_MORE)
      }
    })
    setupRecyclerView()
    // The first load runs after setupRecyclerView because handleSuccess writes into the adapter.
    loadData(TYPE_OPERATION_INIT)
    binding.networkError.backIcon.setOnClickListener(object : View.OnClickListener{
      override fun onClick(v: View?) {
        finish()
      }

    })
    binding.titleBar.reloadText.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        // A reload starts again from the first page, and the init type makes handleSuccess replace
        // the list rather than append to it.
        page = 1
        loadData(TYPE_OPERATION_INIT)
      }

    })
  }

  private fun setupRecyclerView() {
    binding.amwayList.setLayoutManager(LinearLayoutManager(this))
    (binding.amwayList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    adapter = RecommendationAdapter()
    binding.amwayList.setAdapter(adapter)
  }

  private fun loadData(type: Int) {
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
    // callbacks do not touch the views of a closed screen.
    ISInterfaceProvider.getInterface().getRecommendationFeedData(if (TextUtils.isEmpty(category)) null else category, page, 20).compose(RxSchedulers.ioScheduler())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .doOnSubscribe {
          // The overlay appears only for init loads; load-more requests rely on the refresh
          // layout's footer instead.
          if (type == TYPE_OPERATION_INIT) {
            binding.commonLoading.container.isVisible = true
          }
        }.doFinally {
          if (type == TYPE_OPERATION_INIT) {
            binding.commonLoading.container.isVisible = false
          }
        }.safeSubscribe(object : ResponseObserver<ISResponse<RecommendationModel>>() {
          override fun onSuccess(response: ISResponse<RecommendationModel>) {
            // A missing data object and a missing or empty fiction list are all treated as empty.
            if (CollectionUtils.isEmpty(response.data?.fictions)) {
              if (type == TYPE_LOAD_MORE) {
                // An empty load-more page makes the adapter add the footer row and stops the
                // refresh layout from offering more.
                adapter.setHasMore(false)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
              } else {
                handleError(TYPE_EMPTY_CONTENT)
              }
            } else {
              handleSuccess(response.data!!, type)
            }
          }

          override fun onFail(exception: NetException) {
            if (type == TYPE_LOAD_MORE) {
              // Undoes the increment so the next pull-up requests the same page again;
              // finishLoadMore(false) closes the attempt as failed.
              page--
              binding.refreshLayout.finishLoadMore(false)
            } else {
              // A failed first load passes the network error code to the error panel and leaves
              // any existing rows in place.
              handleError(exception.code)
            }
          }
        })
  }

  /**
   * Hides the error panel, then replaces or appends the fictions. setFictions and appendFictions
   * do not notify the view; the notifyDataSetChanged inside setHasMore is the only refresh, so it
   * must follow them. For example, a first page of 20 with hasMore false shows 21 rows, including
   * the footer.
   */
  fun handleSuccess(data: RecommendationModel, type: Int) {
    val loadFailLl = binding.titleBar.container
    loadFailLl.isVisible = false
    if (type == TYPE_OPERATION_INIT) {
      adapter.setFictions(data.fictions)
      adapter.setHasMore(data.hasMore)
    } else if (type == TYPE_LOAD_MORE) {
      adapter.appendFictions(data.fictions)
      adapter.setHasMore(data.hasMore)
    }
    updateLoadMoreState(data, type)
    setupExposure()
  }

  /**
   * When the server reports no more data, load-more is marked finished and disabled; a load-more
   * request is also closed as successful here.
   */
  private fun updateLoadMoreState(data: RecommendationModel, type: Int) {
    if (!data.hasMore) {
      binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }
    binding.refreshLayout.setEnableLoadMore(data.hasMore)
    if (type == TYPE_LOAD_MORE) {
      binding.refreshLayout.finishLoadMore(true)
    }
  }

  /**
   * Only the value TYPE_EMPTY_CONTENT selects the empty panel, which has no reload button. Any
   * other code shows the network-error panel together with its reload button.
   */
  fun handleError(code: Int) {
    val loadFailLl = binding.titleBar.container
    loadFailLl.isVisible = true
    if (code == TYPE_EMPTY_CONTENT) {
      binding.titleBar.icon.setImageResource(R.drawable.is_shelf_no_books)
      binding.titleBar.title.setText(getString(R.string.is_amway_no_data))
      binding.titleBar.reloadText.setVisibility(View.GONE)
    } else {
      binding.titleBar.icon.setImageResource(R.drawable.is_network_error)
      binding.titleBar.title.setText(getString(R.string.is_network_error))
      binding.titleBar.reloadText.setVisibility(View.VISIBLE)
    }
  }

  /**
   * Runs after every successful load, attaching the same helper to the same list again each time.
   */
  private fun setupExposure() {
    if (exposureHelper == null) {
      exposureHelper = ExposureHelper()
    }
    exposureHelper!!.attach(binding.amwayList, object : ExposureHelper.ExposureListener {
      override fun onItemExposed(view: View?, isVisualInScreen: Boolean, adapterPosition: Int) {
        // The no-more-data row after the fictions has no fiction to report.
        val fiction = adapter.getFictions().getOrNull(adapterPosition) ?: return
        trackPageShow(fiction)
        EventUtils.reportBookItemShowWithHost("recommendpage", fiction, adapterPosition, 0L)
      }
    })
  }

  /**
   * Reports the story id as a string, with the category as theme_type; that category may be null.
   */
  private fun trackPageShow(fiction: Fiction) {
    val extras: Bundle = Bundle()
    extras.putString("story_id", fiction.getId().toString())
    extras.putString("theme_type", category)
    EventUtils.reportBundle("recommendpage_show", extras)
  }

  /**
   * Uses the same fields as the show event, but with the click event name.
   */
  private fun trackPageClick(fiction: Fiction) {
    val extras: Bundle = Bundle()
    extras.putString("story_id", fiction.getId().toString())
    extras.putString("theme_type", category)
    EventUtils.reportBundle("recommendpage_click", extras)
  }

  inner class RecommendationAdapter : Adapter<ViewHolder>() {
    /**
     * While this is false, the item count includes one trailing footer row.
     */
    private var hasMore = false
    private val fictions = ArrayList<Fiction>()

    /**
     * Returns the adapter's own list, so the exposure callback always reads the current rows.
     */
    fun getFictions(): MutableList<Fiction> {
      return fictions
    }

    fun setHasMore(hasMore: Boolean) {
      this.hasMore = hasMore
      notifyDataSetChanged()
    }

    /**
     * Replaces the contents without notifying the view; the caller has to trigger the refresh.
     */
    fun setFictions(data: List<Fiction>?) {
      fictions.clear()
      if (data != null && !data.isEmpty()) {
        fictions.addAll(data)
      }
    }

    fun appendFictions(data: List<Fiction>?) {
      if (data != null && !data.isEmpty()) {
        fictions.addAll(data)
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // View type 0 is the footer row and every other type is a fiction row.
      return if (viewType == 0) NoMoreDataViewHolder(parent.getContext(), parent) else RecommendationViewHolder(parent.getContext(), parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      if (holder is RecommendationViewHolder) {
        holder.bind(fictions[position], position)
      }
    }

    override fun getItemViewType(position: Int): Int {
      // With 20 fictions, positions 0 to 19 give type 1 and position 20 gives footer type 0.
      return if (position >= fictions.size) 0 else 1
    }

    override fun getItemCount(): Int {
      // The footer is counted only when there is no more data, so it appears only below the final
      // page.
      return if (hasMore) fictions.size else fictions.size + 1
    }
  }

  class NoMoreDataViewHolder(context: Context, parent: ViewGroup) : ViewHolder(LayoutInflater.from(context).inflate(R.layout.is_double_deck_no_more_data, parent, false))

  inner class RecommendationViewHolder(mContext: Context, parent: ViewGroup) : ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.is_item_fiction_normal, parent, false)) {
    /**
     * The parent's context, which is cast to Activity when a row is clicked.
     */
    private val context: Context
    private val coverImage: SimpleDraweeView
    private val nameText: TextView
    private val descText: TextView
    private val extraText: TextView
    private val tagsText: TextView
    private val tagText: TextView

    init {
      context = mContext
      coverImage = itemView.findViewById(R.id.is_item_image_iv)!!
      nameText = itemView.findViewById(R.id.is_item_name_tv)!!
      descText = itemView.findViewById(R.id.is_item_dec_tv)!!
      extraText = itemView.findViewById(R.id.is_item_extra_tv)!!
      tagsText = itemView.findViewById(R.id.is_item_tags)!!
      tagText = itemView.findViewById(R.id.is_item_tag)!!
    }

    fun bind(fiction: Fiction, position: Int) {
      coverImage.setImageURI(fiction.getPic())
      nameText.setText(fiction.getName())
      descText.setText(fiction.getDesc())
      // Shows the favorites count, or 0 when the fiction has no stat.
      extraText.setText(context.getResources().getString(R.string.is_detail_already_add_shelf, if (fiction.getStat() != null) fiction.getStat()!!.favorites else 0))
      if (fiction.isVideo) {
        tagText.isVisible = true
      } else {
        tagText.isVisible = false
      }
      // The listener is replaced on every bind and keeps the position the row had when it was
      // bound.
      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          openFictionDetailFromActivity((context as Activity), fiction, "recommendpage")
          trackPageClick(fiction)
          EventUtils.reportStoryClickFromDetail("recommendpage", position, fiction, false)
        }
      })
      if (CollectionUtils.isEmpty(fiction.getTags())) {
        tagsText.setText("")
      } else {
        val tags: StringBuilder = StringBuilder()
        // Shows at most MAX_TAG_NUMBER tags, joined by two spaces; tags ["A","B","C"] give "A  B".
        val tagSize: Int = MAX_TAG_NUMBER.coerceAtMost(fiction.getTags()!!.size)
        for (i in 0 until tagSize) {
          tags.append(fiction.getTags()!![i].name)
          if (i != tagSize - 1) {
            tags.append("  ")
          }
        }
        tagsText.setText(tags.toString())
      }
    }
  }

  companion object {
    const val MAX_TAG_NUMBER = 2

    /**
     *
     * @param activity 上下文
     * @param category 分类
     * @param title 标题
     */
    @JvmStatic
    fun startActivity(activity: Context, category: String, title: String) {
      // Passes the category and title as URI query parameters, which onCreate reads back from the
      // intent data.
      val routeIntent = Router.buildRoute(activity, Uri.parse("//page/category/recommendations").buildUpon().appendQueryParameter("category", category).appendQueryParameter("title", title).build().toString())
      routeIntent.open()
    }
  }
}
