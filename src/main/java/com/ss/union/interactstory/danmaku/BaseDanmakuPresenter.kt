/*
 * Overlays a half-transparent scrolling comment view on the given root view and turns each
 * DanmaModel into a DanmakuState timed on a running clock. Taps reach handleDanmaClick, which
 * either selects an item, clears the selection, or hit-tests the icon row by measuring the item's
 * text. The one selected item lives in currentItem. selectItem and resumeItem restyle it and send
 * it back to the controller, and a WeakHandler message on the main looper clears the selection
 * after five seconds. Text from the reply dialog goes to the abstract onDanmaSubmit. The two
 * post-result methods add the item or show a toast, and report the outcome.
 */
package com.ss.union.interactstory.danmaku

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.ixigua.common.meteor.DanmakuView
import com.ixigua.common.meteor.a.f
import com.ixigua.common.meteor.a.i
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.ReportActivity
import com.ss.union.interactstory.danmaku.data.DanmakuState
import com.ss.union.interactstory.danmaku.dialog.DanmakuReplyDialog
import com.ss.union.interactstory.danmaku.controller.LikeDanmakuDrawItem
import com.ss.union.interactstory.danmaku.factory.DanmakuFactory
import com.ss.union.interactstory.danmaku.report.DanmakuEventTracker
import com.ss.union.interactstory.danmaku.viewmodel.BarrageOperateViewModel
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.spToPx
import com.ss.union.interactstory.ext.trackProgress
import com.ss.union.interactstory.fiction.viewModelsWithFactory
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.danmaku.DanmaModel
import com.ss.union.model.danmaku.PostDanmaModel
import com.ss.union.net.model.ISResponse
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

abstract class BaseDanmakuPresenter(
    val activity: BaseActivity,
    private val rootView: ViewGroup,
    private val isFullScreen: Boolean,
    fiction: Fiction
) : DanmakuListener,
    WeakHandler.IHandler {
  /**
   * Running timestamp for new items. showDanmaku raises it to controller.e() when that is larger,
   * createItem adds timeStep per item, and clear resets it to 0.
   */
  private var lastTime: Long = 0
  /**
   * The single selected item, or null when none is selected. Only selectItem sets it, and
   * resumeItem always clears it.
   */
  private var currentItem: DanmakuState? = null
  /**
   * The icon bitmaps are decoded from resources on the first create*Icon call and reused for every
   * later icon.
   */
  private var likedBitmap: Bitmap? = null
  private var unlikeBitmap: Bitmap? = null

  private var deleteBitmap: Bitmap? = null

  private var reportBitmap: Bitmap? = null
  private var lastShownId: Long = 0
  /**
   * Goes up on event code 1000 and down on code 1001, so it tracks the items between those two
   * events. Each new value is sent to reportScrollShow.
   */
  private var count: Int = 0
  private var paused = false

  private var fiction: Fiction = fiction
  /**
   * Kept in step with fiction by setFiction.
   */
  private var fictionId: Long = fiction.id

  private val viewModelLazy: Lazy<BarrageOperateViewModel> = activity.viewModelsWithFactory()

  private val danmakuView = DanmakuView(activity)
  private val controller = danmakuView.controller
  /**
   * Spacing between the times of consecutive items in createItem, and the offset for a posted item
   * that does not dismiss.
   */
  private val timeStep = 200
  /**
   * Bound to the main looper with this class as IHandler, so delayed messages come back to
   * handleMsg on the UI thread.
   */
  private val handler: WeakHandler = WeakHandler(Looper.getMainLooper(), this)
  /**
   * Read once at construction, with 0 when there is no current user. createItem marks items whose
   * passportId equals it as paused.
   */
  private var userId: Long = AppContext.getInstance().currentUser?.id ?: 0L

  /**
   * The dialog is built on first use. Dismissing it resumes playback and posts
   * DanmakuHelper, the event the players resume on.
   */
  private val dialogLazy = lazy {
    val dialog = DanmakuReplyDialog(activity, getFiction())
    dialog.setOnSubmit { content ->
      onDanmaSubmit(content)
    }
    dialog.setOnDismissListener {
      resume()
      EventBus.getDefault().post(DanmakuHelper())
    }
    dialog
  }

  fun getFictionId(): Long = fictionId
  fun getFiction(): Fiction = fiction
  fun getUserId(): Long = userId

  /**
   * Reading dialogLazy.value here builds the dialog even if it has never been shown.
   */
  fun setFiction(fiction: Fiction) {
    this.fiction = fiction
    fictionId = fiction.id
    dialogLazy.value.setFiction(fiction)
  }

  private val items: MutableList<DanmakuState> = mutableListOf()

  /**
   * 0.5 dp converted to pixels, used as the stroke width of item text.
   */
  private val strokeWidth = 0.5f.dpToPx().toFloat()

  private val colorBlack = activity.resources.getColor(R.color.is_color_000000)
  private val colorWhite = activity.resources.getColor(R.color.is_color_white)
  private val colorYellow = activity.resources.getColor(R.color.is_main_yellow_color)

  /**
   * Adds the comment view at half alpha with a 10 dp top margin, then sets up the controller, the
   * click listener, the event listener and the touch listener.
   */
  init {
    val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    layoutParams.topMargin = 10.dpToPx()
    danmakuView.alpha = 0.5f
    rootView.addView(danmakuView, layoutParams)

    controller.a(DanmakuFactory())
    val config = controller.a()
    config.a().a(true)
    // Full screen and windowed modes get different values here and below: 8000 versus 5000, and 3
    // versus 5.
    config.e().a(if (isFullScreen) 8000L else 5000L)
    config.e().b(Int.MAX_VALUE.toLong())
    config.e().b(200)
    config.e().a(if (isFullScreen) 3 else 5)
    config.e().a(22.dpToPx().toFloat())
    // Supplies the currently selected item to the danmaku config
    config.b().a { currentItem }

    // Forwards clicks only for DanmakuState data. Any other data type is ignored.
    controller.a(object : com.ixigua.common.meteor.d.a_2 {
      override fun a(data: com.ixigua.common.meteor.b.a_2, itemRect: RectF, clickPoint: PointF) {
        if (data is DanmakuState) {
          handleDanmaClick(data, itemRect, clickPoint)
        }
      }
    })

    // The log text names code 1000 as a show event and code 1001 as a dismiss event. Only these
    // two codes are handled.
    controller.a(object : i {
      override fun a(event: f) {
        when (event.b()) {
          1000 -> {
            lastShownId = event.c()?.b() ?: 0L
            count += 1
            DanmakuEventTracker.reportScrollShow(
                getFictionId(),
                count,
                event.d() as Int,
                getFiction().trackProgress()
            )
            Logger.d(
                "BaseDanmakuPresenter",
                "EVENT_DANMAKU_SHOW: " + (event.c() as DanmakuState).getScrollingChannel()?.h() + " | " +
                    event.c()!!.g() + " | " + count + " | " + event.d()
            )
          }
          1001 -> {
            count -= 1
            Logger.d(
                "BaseDanmakuPresenter",
                "EVENT_DANMAKU_DISMISS: " + (event.c() as? DanmakuState)?.getScrollingChannel()?.h() + " | " +
                    event.c()!!.g() + " | " + count + " | " + event.d()
            )
          }
        }
      }
    })

    // The view's own touch handling goes first. If it does not consume an ACTION_DOWN, the
    // selection is cleared and resumeItem's result is returned, so the touch is consumed only when
    // an item was actually selected.
    danmakuView.setOnTouchListener { _, event ->
      if (danmakuView.onTouchEvent(event)) {
        Logger.d("BaseDanmakuPresenter", "setOnTouchListener: parent " + event.action)
        true
      } else if (event.action == MotionEvent.ACTION_DOWN) {
        Logger.d("BaseDanmakuPresenter", "setOnTouchListener: down")
        resumeItem()
      } else {
        Logger.d("BaseDanmakuPresenter", "setOnTouchListener: no handle")
        false
      }
    }
  }

  /**
   * Three cases. With no selection, the tapped item is selected. When a different item (by model
   * id) is tapped, the old selection is only cleared and the new item is not selected. When the
   * selected item is tapped again, its icons are hit-tested. Like is tested first, then report for
   * items that are not paused, then delete for paused ones.
   */
  fun handleDanmaClick(data: DanmakuState, itemRect: RectF, clickPoint: PointF) {
    Logger.d("BaseDanmakuPresenter", "DanmakuState click: " + data.getScrollingChannel()?.h())
    val item = currentItem
    if (item == null) {
      selectItem(data)
      return
    }
    // Two null models compare equal here, so items without models count as the same item.
    if (item.getDanmaModel()?.id != data.getDanmaModel()?.id) {
      Logger.d(
          "BaseDanmakuPresenter",
          "handleDanmaClick() not same resume scroll " + currentItem?.getScrollingChannel()?.h()
      )
      resumeItem()
      return
    }
    if (checkClickLike(data, itemRect, clickPoint)) {
      Logger.d("BaseDanmakuPresenter", "handleClickLikeDanma()")
      data.getDanmaModel()?.let { toggleLike(it.id) }
      return
    }
    if (!data.isPaused() && checkClickReport(data, itemRect, clickPoint)) {
      Logger.d("BaseDanmakuPresenter", "handleClickReportDanma()")
      data.getDanmaModel()?.let { reportDanma(it.id) }
      return
    }
    if (data.isPaused() && checkClickDelete(data, itemRect, clickPoint)) {
      Logger.d("BaseDanmakuPresenter", "handleClickDeleteDanma()")
      data.getDanmaModel()?.let { deleteDanma(it.id) }
    }
  }

  // The like icon sits right after the text
  private fun checkClickLike(data: DanmakuState, itemRect: RectF, clickPoint: PointF): Boolean {
    val paint = Paint()
    paint.textSize = data.getScrollingChannel()?.i() ?: 14.spToPx()
    val likeStart = itemRect.left + LikeDanmakuDrawItem.VERTICAL_PADDING +
        paint.measureText(data.getScrollingChannel()?.h()) + LikeDanmakuDrawItem.ICON_GAP
    Logger.d(
        "BaseDanmakuPresenter",
        "checkClickLike(): " + likeStart + " , | " + itemRect.left + ", | " + clickPoint.x
    )
    return clickPoint.x >= likeStart && clickPoint.x <= likeStart + LikeDanmakuDrawItem.ICON_SIZE
  }

  // The report icon follows the like icon and, if any likes, the like count
  private fun checkClickReport(data: DanmakuState, itemRect: RectF, clickPoint: PointF): Boolean {
    val paint = Paint()
    paint.textSize = data.getScrollingChannel()?.i() ?: 14.spToPx()
    val likeEnd = itemRect.left + LikeDanmakuDrawItem.VERTICAL_PADDING +
        paint.measureText(data.getScrollingChannel()?.h()) + LikeDanmakuDrawItem.ICON_GAP +
        LikeDanmakuDrawItem.ICON_SIZE
    val model = data.getDanmaModel()
    // The like count's width and NUM_GAP are added only when likeCount > 0. Example: with likeEnd
    // 250 and likeCount 12, the report icon starts at 250 + NUM_GAP + the width of "12" +
    // GAP_AFTER_LIKE. With 0 likes it starts at 250 + GAP_AFTER_LIKE.
    val reportStart = (if (model != null && model.likeCount > 0) {
      likeEnd + (LikeDanmakuDrawItem.NUM_GAP + paint.measureText(model.likeCount.toString()))
    } else {
      likeEnd
    }) + LikeDanmakuDrawItem.GAP_AFTER_LIKE
    Logger.d(
        "BaseDanmakuPresenter",
        "checkClickDelete(): " + reportStart + " , | " + itemRect.left + ", | " + clickPoint.x
    )
    return clickPoint.x >= reportStart && clickPoint.x <= reportStart + LikeDanmakuDrawItem.ICON_SIZE
  }

  // The delete icon follows the like icon and, if any likes, the like count
  private fun checkClickDelete(data: DanmakuState, itemRect: RectF, clickPoint: PointF): Boolean {
    val paint = Paint()
    paint.textSize = data.getScrollingChannel()?.i() ?: 14.spToPx()
    val likeEnd = itemRect.left + LikeDanmakuDrawItem.VERTICAL_PADDING +
        paint.measureText(data.getScrollingChannel()?.h()) + LikeDanmakuDrawItem.ICON_GAP +
        LikeDanmakuDrawItem.ICON_SIZE
    val model = data.getDanmaModel()
    // Same layout as the report icon, but it ends with GAP_AFTER_SUB. The paused flag in
    // handleDanmaClick decides which of the two tests runs.
    val deleteStart = (if (model != null && model.likeCount > 0) {
      likeEnd + (LikeDanmakuDrawItem.NUM_GAP + paint.measureText(model.likeCount.toString()))
    } else {
      likeEnd
    }) + LikeDanmakuDrawItem.GAP_AFTER_SUB
    Logger.d(
        "BaseDanmakuPresenter",
        "checkClickDelete(): " + deleteStart + " , | " + itemRect.left + ", | " + clickPoint.x
    )
    return clickPoint.x >= deleteStart && clickPoint.x <= deleteStart + LikeDanmakuDrawItem.ICON_SIZE
  }

  /**
   * Updates the selected item's model before the view model call, then rebuilds the same styling
   * as selectItem. The id passed in belongs to the tapped item, which handleDanmaClick has already
   * matched to currentItem. Example: unliked with count 0 becomes liked with count 1. Liked with
   * count 0 becomes unliked, and the count goes to -1, which max clamps back to 0.
   */
  private fun toggleLike(id: Long) {
    if (ViewUtils.isRapidClick()) return
    val item = currentItem ?: return
    val model = item.getDanmaModel() ?: return
    model.isLiked = !model.isLiked
    if (model.isLiked) {
      model.likeCount += 1
    } else {
      model.likeCount -= 1
    }
    model.likeCount = max(model.likeCount, 0)
    item.setState(2)
    val liked = item.getDanmaModel()?.isLiked ?: false
    val textColor = if (liked) colorYellow else colorWhite
    item.getScrollingChannel()?.a(textColor)
    item.setScrollingStyle(createLikeIcon(liked))
    val likeCountItem = com.ixigua.common.meteor.c.b.b.a_2()
    likeCountItem.a(item.getDanmaModel()?.likeCount.toString())

    likeCountItem.a(textColor)

    likeCountItem.b(colorBlack)

    likeCountItem.b(strokeWidth)

    likeCountItem.a(LikeDanmakuDrawItem.TEXT_SIZE)

    item.setFixedChannel(likeCountItem)
    // Items that are not paused get a report icon, and paused items get a delete icon instead.
    // This is the same rule the hit tests follow in handleDanmaClick.
    item.setAdvancedStyle(if (item.isPaused()) null else createReportIcon())
    item.setFixedStyle(if (item.isPaused()) createDeleteIcon() else null)

    controller.a(1001, item)
    controller.a(1003, item)
    viewModelLazy.value.likeDanma(id, like = liked)
    DanmakuEventTracker.reportLikeClick(
        fictionId,
        liked,
        item.getDanmaModel()?.likeCount ?: 0,
        item.g(),
        fiction.trackProgress()
    )
  }

  /**
   * Sends the tracking event, then opens ReportActivity with the id converted to a string.
   */
  open fun reportDanma(id: Long) {
    if (ViewUtils.isRapidClick()) return
    DanmakuEventTracker.reportReportClick(
        fictionId,
        id,
        fiction.trackProgress()
    )
    ReportActivity.startActivity(activity, "BARRAGE", id.toString(), "bulletscreen")
  }

  /**
   * After the delete request, only currentItem is hidden locally. handleDanmaClick ensures it
   * carries the same id.
   */
  open fun deleteDanma(id: Long) {
    if (ViewUtils.isRapidClick()) return
    viewModelLazy.value.deleteDanma(id)
    currentItem?.let {
      it.isHidden = true
      controller.a(1003, it)
    }
  }

  /**
   * Calls resumeItem first to restore any earlier selection. It also drops any pending timer, so
   * an old message cannot clear this selection early.
   */
  private fun selectItem(data: com.ixigua.common.meteor.b.a_2?) {
    resumeItem()
    handler.removeMessages(WHAT_TRY_RESUME)
    // This cast throws on null or on any other type. The only caller passes a DanmakuState.
    currentItem = data as DanmakuState
    currentItem?.let {
      it.setState(2)
      val liked = it.getDanmaModel()?.isLiked ?: false
      val textColor = if (liked) colorYellow else colorWhite
      val textItem = it.getScrollingChannel()
      if (textItem != null) {
        textItem.a(textColor)
        textItem.b(colorBlack)
      }
      it.setScrollingStyle(createLikeIcon(liked))
      val likeCountItem = com.ixigua.common.meteor.c.b.b.a_2()
      likeCountItem.a(it.getDanmaModel()?.likeCount.toString())
      likeCountItem.a(textColor)
      likeCountItem.a(LikeDanmakuDrawItem.TEXT_SIZE)
      likeCountItem.b(colorBlack)
      it.setFixedChannel(likeCountItem)
      it.setAdvancedStyle(if (it.isPaused()) null else createReportIcon())
      it.setFixedStyle(if (it.isPaused()) createDeleteIcon() else null)
      controller.a(1001, it)
      controller.a(1003, it)
      DanmakuEventTracker.reportScrollClick(
          fictionId,
          it.g(),
          it.getDanmaModel()?.likeCount ?: 0,
          fiction.trackProgress()
      )
    }
    // Scrolling resumes on its own after five seconds
    handler.sendEmptyMessageDelayed(WHAT_TRY_RESUME, 5000L)
  }

  /**
   * Returns true only when there was a selection to restore. The touch listener uses this result
   * to decide whether to consume ACTION_DOWN. The 1 dp stroke is restored only for items that are
   * not paused, and all the added icon and count styles are removed.
   */
  private fun resumeItem(): Boolean {
    var result = false
    currentItem?.let {
      it.setState(1)
      val textItem = it.getScrollingChannel()
      if (textItem != null) {
        textItem.a(colorWhite)
        textItem.b(colorBlack)
        if (!it.isPaused()) {
          textItem.b(1.dpToPx().toFloat())
        }
      }
      it.setScrollingStyle(null)
      it.setFixedChannel(null)
      it.setFixedStyle(null)
      it.setAdvancedStyle(null)
      controller.a(1002, it)
      controller.a(1003, it)
      Logger.d("BaseDanmakuPresenter", "resumeItem() CMD_RESUME_ITEM")
      result = true
    }
    currentItem = null
    return result
  }

  /**
   * Decodes both bitmaps on the first call, whichever state is asked for.
   */
  fun createLikeIcon(liked: Boolean): com.ixigua.common.meteor.c.b.a.a_2 {
    val icon = com.ixigua.common.meteor.c.b.a.a_2()
    if (likedBitmap == null) {
      likedBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.is_danmu_liked)
    }
    if (unlikeBitmap == null) {
      unlikeBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.is_danmu_unlike)
    }
    icon.a(if (liked) likedBitmap else unlikeBitmap)
    return icon
  }

  private fun createDeleteIcon(): com.ixigua.common.meteor.c.b.a.a_2 {
    val icon = com.ixigua.common.meteor.c.b.a.a_2()
    if (deleteBitmap == null) {
      deleteBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.is_danmu_delete)
    }
    icon.a(deleteBitmap)
    return icon
  }

  private fun createReportIcon(): com.ixigua.common.meteor.c.b.a.a_2 {
    val icon = com.ixigua.common.meteor.c.b.a.a_2()
    if (reportBitmap == null) {
      reportBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.is_danmu_report)
    }
    icon.a(reportBitmap)
    return icon
  }

  /**
   * Null messages and unknown codes are ignored. WHAT_TRY_RESUME comes from the delayed message
   * that selectItem sends.
   */
  override fun handleMsg(msg: Message?) {
    msg ?: return
    when (msg.what) {
      WHAT_TRY_RESUME -> {
        resumeItem()
      }
    }
  }

  /**
   * restart and showDanmaku both go through this method.
   */
  override fun start() {
    controller.a(0L)
    paused = true
  }

  open fun restart() {
    start()
  }

  /**
   * Resetting lastTime means the next batch is timed again from controller.e().
   */
  override fun clear() {
    lastTime = 0
    controller.a(mutableListOf(), 0L)
  }

  override fun pause() {
    controller.d()
    paused = false
  }

  /**
   * The dialog is shown before stop is called. The dialog's dismiss listener calls resume to undo
   * the stop.
   */
  override fun showInputDialog() {
    showDialog()
    stop()
  }

  /**
   * Does nothing when the dialog is already showing, so repeated calls do not show it twice.
   */
  private fun showDialog() {
    val dialog = dialogLazy.value
    if (dialog.isShowing) return
    dialog.show()
  }

  override fun showDanmaku(danmaList: MutableList<DanmaModel>) {
    // Takes the larger of controller.e() and lastTime. Example: with lastTime 1000 and
    // controller.e() 800, three models get the times 1200, 1400 and 1600.
    lastTime = if (controller.e() > lastTime) {
      controller.e()
    } else {
      lastTime
    }
    val items = danmaList.map {
      Logger.d("BaseDanmakuPresenter", "danma source: ${it.id}")
      createItem(it)
    }
    controller.a(items)
    start()
  }

  private fun createItem(d: DanmaModel): DanmakuState {
    val textItem = com.ixigua.common.meteor.c.b.b.a_2()
    textItem.a(d.content)
    textItem.a(colorWhite)
    textItem.a(LikeDanmakuDrawItem.TEXT_SIZE)
    textItem.c(colorBlack)
    textItem.b(strokeWidth)
    val danmakuData = DanmakuState()
    danmakuData.setScrollingChannel(textItem)

    lastTime += timeStep
    danmakuData.a(lastTime)

    danmakuData.a(1001)
    danmakuData.setDanmaModel(d)
    danmakuData.b(d.id)
    // An item counts as the user's own when passportId equals userId. With no user, userId is 0,
    // so a model with passportId 0 also matches.
    danmakuData.setPaused(userId == d.passportId)
    return danmakuData
  }

  /**
   * Shows the server message as a toast. The reported content falls back to an empty string when
   * the response has no model.
   */
  open fun onDanmaPostFailed(it: ISResponse<PostDanmaModel>) {
    ToastUtils.show(activity, it.message)
    val code = it.code
    val content = it.data?.danmaModel?.content ?: ""
    DanmakuEventTracker.reportSendDanma(
        false,
        fictionId,
        code,
        content,
        fiction.trackProgress()
    )
  }

  /**
   * When addItem is false, no item is added. The dialog is dismissed in every case, and its
   * dismiss listener then resumes playback. The dismiss flag only changes the time given to the
   * new item.
   */
  open fun onDanmakuPostSuccess(
      it: ISResponse<PostDanmaModel>,
      addItem: Boolean = true,
      dismiss: Boolean = true
  ) {
    if (addItem) {
      it.data?.danmaModel?.let { model ->
        addPostedItem(
            model, dismiss
        )
      }
    }

    ViewUtils.dismissDialog(activity, dialogLazy.value)
    val code = it.code
    val content = it.data?.danmaModel?.content ?: ""
    DanmakuEventTracker.reportSendDanma(
        true,
        fictionId,
        code,
        content,
        fiction.trackProgress()
    )
  }

  private fun addPostedItem(
      d: DanmaModel,
      dismiss: Boolean
  ) {
    val textItem = com.ixigua.common.meteor.c.b.b.a_2()
    textItem.a(d.content)
    textItem.a(LikeDanmakuDrawItem.TEXT_SIZE)
    textItem.b(strokeWidth)
    textItem.c(colorBlack)
    val danmakuData = DanmakuState()
    danmakuData.setScrollingChannel(textItem)

    // With dismiss the item is timed at controller.e(). Otherwise it is timed one timeStep later.
    danmakuData.a(
        if (dismiss) {
          controller.e()
        } else {
          controller.e() + timeStep
        }
    )
    danmakuData.a(1001)
    danmakuData.setDanmaModel(d)
    // Posted items are always marked paused, so tapping them shows the delete icon rather than the
    // report icon.
    danmakuData.setPaused(true)
    danmakuData.b(d.id)
    Logger.d(
        "BaseDanmakuPresenter",
        "postDanmaModel:" + danmakuData.g() + " | " + danmakuData.b()
    )
    controller.a(danmakuData)
  }

  override fun stop() {
    controller.c()
    paused = false
  }

  override fun resume() {
    // Passes the controller's own current value from e() back to it.
    controller.a(controller.e())
    paused = true
  }

  abstract fun onDanmaSubmit(content: String)

  companion object {
    // The code for the auto-clear timer. selectItem removes it before scheduling a new one, so at
    // most one of these messages is pending.
    private const val WHAT_TRY_RESUME = 1000
  }

}
