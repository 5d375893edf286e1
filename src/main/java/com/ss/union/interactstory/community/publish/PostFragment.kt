/*
 * Builds the publish page from five blocks that share one PublishViewModel, which carries the
 * source, the circle id and a per-fragment publish id. onViewCreated reads the circle argument,
 * registers the blocks in order into a ProducerGroup and starts them, then sets up the toolbar and
 * logs a page view. The back arrow and the back press both open an exit confirmation, and only its
 * exit button finishes the activity.
 */
package com.ss.union.interactstory.community.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.community.publish.block.CircleProducer
import com.ss.union.interactstory.community.publish.block.CircleTabBlock
import com.ss.union.interactstory.community.publish.block.ImageBlock
import com.ss.union.interactstory.community.publish.block.ProducerPresenter
import com.ss.union.interactstory.community.publish.block.TitleInputBlock
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.community.CircleEntity
import com.ss.union.widget.dialog.MessageDialog
import java.util.UUID

class PostFragment : BaseViewBindingFragment<CirclePostBinding>() {

  private val publishPipeline = ProducerGroup()
  private lateinit var mSource: String
  private var circle: CircleEntity? = null
  private lateinit var mProducerContext: PublishViewModel

  override fun getLayoutId(): Int {
    return R.layout.is_page_post_publish
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // initArguments must run first because it sets mSource and mProducerContext, which the toolbar
    // listener and trackPageView read; both are lateinit, so reading them earlier would throw.
    initArguments()
    initToolbar()
    trackPageView()
  }

  private fun initArguments() {
    circle = arguments?.getParcelable("circle")

    // No circle argument yields source "community_homepage"; any circle yields
    // "circle_detailpage".
    mSource = if (circle == null) "community_homepage" else "circle_detailpage"
    mProducerContext = PublishViewModel(mSource, circle?.id, mPublishId)
    // The view model gets its fragment reference before any block is built with it.
    mProducerContext.fragment = this
    publishPipeline += CircleProducer(mProducerContext, binding, circle)
    publishPipeline += CircleTabBlock(mProducerContext, binding)
    publishPipeline += TitleInputBlock(mProducerContext, binding)
    publishPipeline += ImageBlock(mProducerContext, binding)
    publishPipeline += ProducerPresenter(mProducerContext, binding)
    // The blocks are created and started together, once per view creation; the matching onStop
    // call is in onDestroyView.
    publishPipeline.onCreate()
    publishPipeline.onStart()
  }

  private fun initToolbar() {
    binding.isPostTitleBar.setLeftIconTint(resources.getColor(R.color.is_color_333333))
    binding.isPostTitleBar.setLeftIconListener(View.OnClickListener {
      val source = mSource
      val publishId = mPublishId
      PublishTracker.trackPublishClick(source, "back", publishId)
      showExitDialog()
    })

    KeyboardUtils.isKeyboardVisible(hostActivity)
  }

  fun onBackPressed() {
    showExitDialog()
  }

  private fun showExitDialog() {
    // The dialog is shown before its show event is logged; the right button only logs "back" and
    // leaves the page open.
    MessageDialog.create(context)
      .hideClose()
      .setTitle(resources.getString(R.string.is_confirm_exit))
      .setContentWithGravity(resources.getString(R.string.is_exit_tips), Gravity.CENTER)
      .setLeftButton(resources.getString(R.string.is_exit), View.OnClickListener {
        val source = mSource
        val circleId = mProducerContext.circleId
        val publishId = mPublishId
        PublishTracker.trackPublishConfirmClick(source, circleId, "exit", publishId)
        activity?.finish()
      })
      .setRightButton(resources.getString(R.string.is_exit_no), View.OnClickListener {
        val source = mSource
        val circleId = mProducerContext.circleId
        val publishId = mPublishId
        PublishTracker.trackPublishConfirmClick(source, circleId, "back", publishId)
      })
      .show()

    val source = mSource
    val circleId = mProducerContext.circleId
    val publishId = mPublishId
    PublishTracker.trackPublishConfirmShow(source, circleId, publishId)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Canceled or failed results stop here, so the view model only receives RESULT_OK results.
    if (resultCode != Activity.RESULT_OK) return
    mProducerContext.onActivityResult(requestCode, requestCode, data)
  }

  private fun trackPageView() {
    val source = mSource
    val circleId = circle?.id
    val publishId = mPublishId
    PublishTracker.trackPublishShow(source, circleId, publishId)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    publishPipeline.onStop()
  }

  /**
   * The UUID is made on first read, so one random id ties together every event from this fragment
   * instance; a recreated fragment gets a new id.
   */
  private val mPublishId by lazy { UUID.randomUUID().toString() }

  companion object Factory {
    val maxCount = 100

    // The circle picker's request code; ImageBlock's picker uses 1024.
    fun getCircleSelectRequestCode(): Int = 1025

    /**
     * The circle may be null; it is stored under "circle", the key that initArguments reads back.
     */
    fun newInstance(circleEntity: CircleEntity?): PostFragment {
      val fragment = PostFragment()
      val bundle = Bundle().also {
        it.putParcelable("circle", circleEntity)
      }
      fragment.arguments = bundle
      return fragment
    }
  }
}
