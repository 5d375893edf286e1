/*
 * Shows the circle-tab row on the post screen once a circle entity arrives, and lets the user pick
 * one of that circle's tabs. onCreate hides the row, wires its click to the picker dialog, and
 * subscribes to the view model's entity subject. Each entity received makes its first tab the
 * default: the label is updated and that tab is pushed into the tab subject. A choice in the
 * dialog pushes the tab at the chosen position the same way. The row stays hidden until the first
 * entity arrives, so a click cannot reach the dialog before mCircleEntity is set.
 */
package com.ss.union.interactstory.community.publish.block

import com.ss.union.interactstory.community.publish.PublishTracker
import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.ui.dialog.CommonItemSelectDialog
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleTab
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.ArrayList

class CircleTabBlock(producerContext: PublishViewModel, binding: CirclePostBinding) : BaseProducer(producerContext, binding) {
    /**
     * Set by update and read by the dialog to map a picked position back to a tab.
     */
    private lateinit var mCircleEntity: CircleEntity

    override fun onCreate() {
        mBinding.isPostTabRl.gone()
        mBinding.isPostTabRl.setAntiQuickClickListener {
            showTabDialog()
            PublishTracker.trackPublishClick(
                    mProducerContext.topicName,
                    "choose_tab",
                    mProducerContext.draftContent
            )
        }
        // Errors from the entity stream go to the empty consumer, and the subscription is
        // registered through addDisposable.
        val disposable = mProducerContext.entitySubject.subscribe(Consumer<CircleEntity> {
            update(it)
        }, Functions.emptyConsumer())

        addDisposable(disposable)
    }

    private fun update(circleEntity: CircleEntity) {
        mCircleEntity = circleEntity
        mBinding.isPostTabRl.show()
        // Expects a non-null, non-empty tab list, and the first tab is the default selection; for
        // example, tabs [A, B] show A and emit A.
        mBinding.isPostTabValue.text = circleEntity.circleTabs!![0].name
        mProducerContext.tabSubject.onNext(circleEntity.circleTabs!![0])
    }

    private fun showTabDialog() {
        val context = mProducerContext.fragment.context!!
        // Names are collected in tab order, so a dialog position indexes the same tab in
        // circleTabs.
        val names = collectTabNames(mCircleEntity.circleTabs!!)
        val dialog = CommonItemSelectDialog(context, names)
        dialog.setOnItemSelectListener(object : CommonItemSelectDialog.OnItemSelectedListener<String> {
            override fun onItemSelect(pos: Int, item: String) {
                selectTab(pos, item)
            }

            private fun selectTab(pos: Int, item: String) {
                mBinding.isPostTabValue.text = item
                mProducerContext.tabSubject.onNext(mCircleEntity.circleTabs!![pos])
                PublishTracker.trackChooseTabClick(
                        mProducerContext.topicName,
                        mProducerContext.circleId,
                        item,
                        mProducerContext.draftContent
                )
            }
        })
        dialog.show()
        PublishTracker.trackChooseTabShow(
                mProducerContext.topicName,
                mProducerContext.circleId,
                mProducerContext.draftContent
        )
    }

    private fun collectTabNames(circleTabs: List<CircleTab>): ArrayList<String> {
        val names = ArrayList<String>()
        for (circleTab in circleTabs) {
            names.add(circleTab.name!!)
        }
        return names
    }

    override fun onStart() {}
    override fun onStop() {}
}
