/*
 * Drives the circle row of the post screen. onCreate registers with the view model for activity
 * results and shows either a picker, when no circle was passed in, or the passed circle, which
 * onStart then emits on entitySubject. In picker mode a tap opens CircleSelectActivity, and
 * onActivityResult shows the returned circle, stores its id in circleId and emits it.
 */
package com.ss.union.interactstory.community.publish.block

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.ss.union.core.AppContext
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.publish.PublishTracker
import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.community.publish.PostFragment
import com.ss.union.interactstory.community.select.CircleSelectActivity
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.interactstory.detail.ActivityResultProcessor
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.model.community.CircleEntity

class CircleProducer(producerContext: PublishViewModel, binding: CirclePostBinding, circle: CircleEntity?) :
  BaseProducer(producerContext, binding), PublishBlockLifecycle,
  ActivityResultProcessor {
  private val circle: CircleEntity?

  init {
    this.circle = circle
  }

  override fun onCreate() {
    mProducerContext.addProcessor(this)
    if (circle == null) {
      mBinding.isPostCircleTips.text =
        mProducerContext.fragment.resources.getString(R.string.is_choose_circle)
      mBinding.isPostCircleLogo.gone()
      mBinding.isPostCircleEnterIv.show()
      // Only picker mode gets a click handler; each tap opens the selector and tracks a
      // "choose_circle" click.
      mBinding.isPostCircleRl.setAntiQuickClickListener {
        openCircleSelect()
        PublishTracker.trackPublishClick(mProducerContext.topicName, "choose_circle", mProducerContext.draftContent)
      }
    } else {
      mBinding.isPostCircleRl.show()
      mBinding.isPostCircleLogo.show()
      mBinding.isPostCircleEnterIv.gone()
      mBinding.isPostCircleValue.text = circle.title
      mBinding.isPostCircleValue.setTextColor(mProducerContext.fragment.resources.getColor(R.color.is_color_999999))
      mBinding.isPostCircleTips.text =
        mProducerContext.fragment.resources.getString(R.string.is_circle)
    }
    // Set in both modes; a TextView hint shows only while its text is empty, so in picker mode it
    // shows until a pick.
    setHintWithSize(mBinding.isPostCircleValue,mProducerContext.fragment.resources.getString(R.string.is_post_circle_hint), 12)
  }

  /**
   * True for the selection request code even when no circle came back, as with a null intent or
   * missing extra; false for any other code.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    if (requestCode == PostFragment.Factory.getCircleSelectRequestCode()) {
      val circle = data?.getParcelableExtra<CircleEntity>("circle")
      if (null != circle) {
        mBinding.isPostCircleValue.text = circle.title
        mBinding.isPostCircleValue.setTextColor(
          mProducerContext.fragment.resources
            .getColor(R.color.is_color_333333)
        )
        mBinding.isPostCircleLogo.show()
        // The circle field keeps its constructor value, so onStart never re-emits a picked circle.
        mProducerContext.circleId = circle.id
        mProducerContext.entitySubject.onNext(circle)
      }
      return true
    }
    return false
  }

  private fun setHintWithSize(view: TextView, hint:String,sizeInSp:Int){
    val ss = SpannableString(hint)
    // The true flag counts the size in dip, so the hint renders at 12dp while typed text keeps the
    // view's own size.
    val ass = AbsoluteSizeSpan(sizeInSp,true)
    ss.setSpan(ass,0,ss.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.hint = SpannedString(ss)
  }

  override fun onStart() {
    if (circle != null) {
      mProducerContext.entitySubject.onNext(circle)
    }
  }

  override fun onStop() {}

  private fun openCircleSelect() {
    val context = AppContext.getInstance()
    // -1 when isNotVisitor is true, 0 otherwise; the selector receives it as its default index.
    val defaultIndex: Long = if (context.isNotVisitor) -1L else 0L
    CircleSelectActivity.start(
      mProducerContext.fragment,
      PostFragment.Factory.getCircleSelectRequestCode(),
      defaultIndex,
      "publish"
    )
  }
}
