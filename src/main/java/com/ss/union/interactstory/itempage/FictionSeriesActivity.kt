/*
 * Shows one paged series of fictions in a scrolling list, driven by the series_id, title and
 * jump_for_player query parameters of the launching intent's data URI. onCreate parses the URI,
 * setupViews wires the refresh layout and buttons, and it then starts the first request. loadData
 * fetches 20 items per page and routes the result to handleSuccess, handleError or failLoadMore.
 * FictionAdapter holds the shared list plus a footer row that appears only when the server reports
 * no more pages. currentPage is advanced before each load-more request and moved back when that
 * request fails or is rejected.
 */
package com.ss.union.interactstory.itempage

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.collection.b_2
import com.bytedance.router.i
import com.facebook.drawee.view.SimpleDraweeView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.FictionPlayerActivity
import com.ss.union.interactstory.databinding.FictionListBinding
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.FictionSeriesModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class FictionSeriesActivity : BaseActivity() {

  private lateinit var binding: FictionListBinding
  private lateinit var vm: ISResponse<FictionSeriesModel>

  private lateinit var mAdapter: FictionAdapter
  private var exposureHelper: ExposureHelper? = null

  private var seriesId: String? = null
  private var title: String? = null
  /**
   * Page number sent with the next request; it starts at 1, is reset to 1 by the reload button, is
   * raised by onLoadMore and is lowered by failLoadMore.
   */
  private var currentPage = 1
  /**
   * When true, the back icon is hidden, the system back press is ignored, and tapping an item
   * opens the player instead of the detail page.
   */
  private var jumpForPlayer = false
  /**
   * Request kinds passed to loadData; TYPE_EMPTY_CONTENT is instead passed to handleError to pick
   * the empty-content layout.
   */
  val TYPE_OPERATION_INIT = 1
  private val TYPE_OPERATION_LOAD_MORE = 2
  val TYPE_EMPTY_CONTENT = 3

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val uri = intent?.data
    // Without a data URI there is no series to load, so the activity closes at once.
    if (uri == null) {
      finish()
      return
    }
    seriesId = uri.getQueryParameter("series_id")
    title = uri.getQueryParameter("title")
    val jumpForPlayerParam = uri.getQueryParameter("jump_for_player");
    // Any value other than a case-insensitive "true" parses to false, and so does a missing
    // parameter.
    jumpForPlayer = if (jumpForPlayerParam != null) {
      java.lang.Boolean.parseBoolean(jumpForPlayerParam);
    } else {
      false
    };
    binding = DataBindingUtil.setContentView(this, R.layout.is_activity_single_recycler)
    setupViews()
  }

  private fun setupViews() {
    binding.networkError.setTitle(title)
    binding.networkError.setShowContainer(true)
    binding.networkError.backIcon.visibility = if (jumpForPlayer) View.GONE else View.VISIBLE
    binding.refreshLayout.setEnableRefresh(true)
    binding.refreshLayout.setEnableLoadMore(true)
    // With auto load-more off, onLoadMore runs from the user's pull rather than on simply reaching
    // the end.
    binding.refreshLayout.setEnableAutoLoadMore(false)
    binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request so it asks for the next page; for example, after
        // page 1 it fetches page 2, and a failure brings it back to 1.
        currentPage++
        loadData(TYPE_OPERATION_LOAD_MORE)
      }

    })
    // The adapter is created before the first request, so the response always finds mAdapter
    // initialised.
    setupRecyclerView()
    loadData(TYPE_OPERATION_INIT)
    binding.networkError.backIcon.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        finish()
      }
    })
    binding.titleBar.reloadText.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // Reload starts over from page 1 as an initial load, so the list is replaced rather than
        // appended to.
        currentPage = 1
        loadData(TYPE_OPERATION_INIT)
      }
    })
  }

  override fun onBackPressed() {
    // When jumpForPlayer is set, the back press does nothing at all.
    if (!jumpForPlayer) {
      super.onBackPressed()
    }
  }

  private fun setupRecyclerView() {
    binding.amwayList.setLayoutManager(LinearLayoutManager(this))
    (binding.amwayList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
    mAdapter = FictionAdapter()
    binding.amwayList.setAdapter(mAdapter)
  }

  private fun loadData(type: Int) {
    val isi = ISInterfaceProvider.getInterface()
    // Asks for a fixed page size of 20; a null series id is sent as an empty string.
    isi.getFictionSeriesData(seriesId ?: "", currentPage, 20)
      .compose(RxSchedulers.applySchedulers())
      .doOnSubscribe(object : Consumer<Disposable?> {
        override fun accept(disposable: Disposable?) {
          // Only the initial load shows the full-screen loading view, and doFinally hides it after
          // success, error or disposal alike.
          if (type == TYPE_OPERATION_INIT) {
            binding.commonLoading.container.setVisibility(View.VISIBLE);
          }
        }
      })
      .doFinally(object : Action {
        override fun run() {
          if (type == TYPE_OPERATION_INIT) {
            binding.commonLoading.container.setVisibility(View.GONE);
          }
        }
      })
      .subscribe(object : ResponseObserver<ISResponse<FictionSeriesModel>>() {
        override fun onSuccess(response: ISResponse<FictionSeriesModel>) {
          vm = response
          // When b_2.a accepts the fictions list, a load-more is rolled back through failLoadMore
          // and any other load shows the TYPE_EMPTY_CONTENT state.
          if (b_2.a(response.data?.fictions)) {
            if (type == TYPE_OPERATION_LOAD_MORE) failLoadMore() else handleError(TYPE_EMPTY_CONTENT)
          } else {
            handleSuccess(vm.data!!, type)
          }
        }

        override fun onFail(exception: NetException) {
          // A failed load-more keeps the current list and rolls back the page; other failures pass
          // the error code to handleError, which shows the retry layout for any code other than
          // TYPE_EMPTY_CONTENT.
          if (type == TYPE_OPERATION_LOAD_MORE) failLoadMore() else handleError(exception.code)
        }
      })
  }

  private fun failLoadMore() {
    // Undoes the increment made in onLoadMore, so the next pull asks for the same page again;
    // finishLoadMore(false) ends the pull as unsuccessful.
    currentPage--
    binding.refreshLayout.finishLoadMore(false)
  }

  fun handleSuccess(model: FictionSeriesModel, type: Int) {
    // Hides the error or empty layout that handleError may have shown earlier.
    binding.titleBar.container.setVisibility(View.GONE)
    // Set before the list changes, so the footer it adds or removes is notified at the end of the
    // old list, before the list's own notify.
    mAdapter.setHasMore(model.hasMore)
    if (type == TYPE_OPERATION_INIT) {
      mAdapter.replaceFictions(model.fictions)
    } else if (type == TYPE_OPERATION_LOAD_MORE) {
      mAdapter.appendFictions(model.fictions)
    }
    updateLoadState(model, type)
    bindExposure()
  }

  private fun updateLoadState(model: FictionSeriesModel, type: Int) {
    // With no more pages, loading is first ended in the no-more-data state and then disabled; when
    // hasMore is true it is re-enabled, which a reload needs after an earlier last page.
    if (!model.hasMore) {
      binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }
    binding.refreshLayout.setEnableLoadMore(model.hasMore)
    // Only a load-more request has an open pull to finish.
    if (type == TYPE_OPERATION_LOAD_MORE) {
      binding.refreshLayout.finishLoadMore(true)
    }
  }

  fun handleError(type: Int) {
    binding.titleBar.container.setVisibility(View.VISIBLE)
    if (type == TYPE_EMPTY_CONTENT) {
      binding.titleBar.icon.setImageResource(R.drawable.is_shelf_no_books)
      binding.titleBar.title.setText(getString(R.string.is_amway_no_data))
      binding.titleBar.reloadText.setVisibility(View.GONE)
    } else {
      binding.titleBar.icon.setImageResource(R.drawable.is_network_error)
      binding.titleBar.title.setText(getString(R.string.is_network_error))
      binding.titleBar.reloadText.setVisibility(View.VISIBLE)
    }
  }


  private fun bindExposure() {
    // The helper is created once and reused, while attach is called again after every successful
    // load.
    if (exposureHelper == null) {
      exposureHelper = ExposureHelper()
    }
    exposureHelper!!.attach(binding.amwayList, NoOpExposureCallback)
  }

  inner class FictionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val fictions: MutableList<Fiction> = mutableListOf()
    private var hasMore: Boolean = false

    fun setHasMore(hasMore: Boolean) {
      // Returns early when the value is unchanged, so the footer is notified only on a real
      // change; with 20 items, turning hasMore on removes the footer at position 20, and turning
      // it off inserts it there.
      if (this.hasMore == hasMore) return
      this.hasMore = hasMore
      if (hasMore) notifyItemRemoved(fictions.size) else notifyItemInserted(fictions.size)
    }

    fun replaceFictions(fictions: List<Fiction>?) {
      // The whole list is rebuilt and rebound with one notifyDataSetChanged, which also covers the
      // footer row.
      this.fictions.clear()
      if (!fictions.isNullOrEmpty()) {
        this.fictions.addAll(fictions)
      }
      notifyDataSetChanged()
    }

    fun appendFictions(list: List<Fiction>?) {
      if (!list.isNullOrEmpty()) {
        fictions.addAll(list)
        // The inserted range starts at the old size; with 20 items and 20 new ones it notifies
        // positions 20 to 39, and any footer moves to after them.
        notifyItemRangeInserted((fictions.size - list.size), list.size)
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      // View type 0 is the footer and 1 a fiction row, matching getItemViewType.
      return if (viewType == 0) {
        NoMoreDataViewHolder(parent.context, parent)
      } else {
        ItemViewHolder(parent.context, parent)
      }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The footer holder has nothing to bind.
      if (holder is ItemViewHolder) {
        val item = fictions[position]
        holder.bind(item, position)
      }
    }

    override fun getItemViewType(position: Int): Int {
      // Positions past the last fiction can only be the footer slot.
      return if (position >= fictions.size) 0 else 1
    }

    // Without more pages, one extra row shows the "no more data" footer.
    override fun getItemCount(): Int {
      return if (hasMore) {
        fictions.size
      } else {
        fictions.size + 1
      }
    }
  }

  inner class ItemViewHolder(context: Context, parent: ViewGroup) :

    RecyclerView.ViewHolder(
      LayoutInflater.from(context).inflate(R.layout.is_item_fiction_normal, parent, false)
    ) {

    /**
     * This is the parent RecyclerView's context, which is cast to Activity when an item is tapped.
     */
    private val context: Context = context
    private val coverImage: SimpleDraweeView = itemView.findViewById(R.id.is_item_image_iv)!!
    private val nameView: TextView = itemView.findViewById(R.id.is_item_name_tv)!!
    private val descView: TextView = itemView.findViewById(R.id.is_item_dec_tv)!!
    private val extraView: TextView = itemView.findViewById(R.id.is_item_extra_tv)!!
    private val tagsView: TextView = itemView.findViewById(R.id.is_item_tags)!!
    private val tagView: TextView = itemView.findViewById(R.id.is_item_tag)!!

    fun bind(item: Fiction, position: Int) {
      coverImage.setImageURI(item.pic)
      nameView.setText(item.name)
      descView.setText(item.desc)
      extraView.setText(
        context.getResources()
          .getString(R.string.is_detail_already_add_shelf, item.stat?.favorites ?: 0)
      )
      if (item.isVideo) {
        tagView.setVisibility(View.VISIBLE);
      } else {
        tagView.setVisibility(View.GONE);
      }

      // The listener is set again on each bind, so a recycled row opens the fiction it now shows.
      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          if (jumpForPlayer) {
            FictionPlayerActivity.launchGameEngine(context as Activity, item, "fictionseriespage")
          } else {
            ISUtils.openFictionDetailFromActivity(
              context as Activity, item,
              "fictionseriespage"
            );
          }
        }
      })

      val tags = item.tags
      // When b_2.a accepts the tags, the text is cleared so that a recycled row drops its old
      // tags.
      if (b_2.a(tags)) {
        tagsView.setText("")
        return
      }
      val builder = StringBuilder()
      // At most MAX_TAG_NUMBER tags are shown, joined by two spaces; tags A, B and C give "A  B".
      val count = MAX_TAG_NUMBER.coerceAtMost(tags!!.size)
      for (i in 0 until count) {
        builder.append(tags.get(i).name)
        if (i != count - 1) {
          builder.append("  ")
        }
      }
      tagsView.setText(builder.toString())
    }
  }

  class NoMoreDataViewHolder(context: Context, parent: ViewGroup) :

    RecyclerView.ViewHolder(
      LayoutInflater.from(context).inflate(R.layout.is_double_deck_no_more_data, parent, false)
    )

  override fun onResume() {
    super.onResume()
  }

  companion object {

    const val MAX_TAG_NUMBER = 2

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, seriesId: String, title: String, jumpForPlayer: Boolean = false) {
      i.a(
        context,
        Uri.parse("//page/fictions/series").buildUpon().appendQueryParameter("series_id", seriesId)
          .appendQueryParameter("title", title)
          .appendQueryParameter("jump_for_player", jumpForPlayer.toString())
          .build().toString()
      ).a();
    }
  }
}
