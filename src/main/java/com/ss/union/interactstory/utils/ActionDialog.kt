/*
 * Shows a feedback popup with up to three contact rows filled from Communication entries keyed 1
 * to 3. Clicks and dismissal are reported to an OnExchangeListener with an integer code, and
 * analytics events are sent through EventSender. Builder collects the settings, then build()
 * constructs the dialog, fills the rows, attaches the listeners and copies the story fields into
 * it. The constructor chooses a landscape or portrait layout and window shape, and that choice
 * later controls whether show() and dismiss() animate and which floatmenu_type the events report.
 * Rows can only be filled after the constructor has looked up the views, so initDialogUI must run
 * after initViews.
 */
package com.ss.union.interactstory.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.common.R
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.layoutInflater
import com.ss.union.model.core.Communication

/**
 * showContext is the context the Dialog is shown in. resContext, when non-null, supplies the
 * inflater and strings; otherwise the dialog's own context is used.
 */
class ActionDialog constructor(showContext: Context, private val resContext: Context?) :
    Dialog(showContext) {

    /**
     * Set in initViews from the orientation of the resource context. It selects the layout, the
     * window width and gravity, the show/dismiss animation and the floatmenu_type value in both
     * tracking events.
     */
    private var isHorizontal = false
    /**
     * Copied from the Builder in build() and read only by trackShow; click tracking reads the
     * Builder's current values instead.
     */
    private var storyId: String? = null
    private var storyType: String? = null
    private var source: String? = null
    private var closeView: ImageView? = null
    private var title: TextView? = null
    private var oneQqLayout: ConstraintLayout? = null
    private var secondQqLayout: ConstraintLayout? = null
    private var thirdQqLayout: ConstraintLayout? = null
    private var oneQq: TextView? = null
    private var oneQqDesc: TextView? = null
    private var secondQq: TextView? = null
    private var secondQqDesc: TextView? = null
    private var thirdQq: TextView? = null
    private var thirdQqDesc: TextView? = null

    /**
     * Landscape is the default, so isHorizontal stays true if initViews returns early through
     * PatchProxy.
     */
    init {
        this.isHorizontal = true
        initViews()
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setStoryId(storyId: String?) {
        this.storyId = storyId
    }

    fun setStoryType(storyType: String?) {
        this.storyType = storyType
    }

    /**
     * Chooses the layout by orientation, looks up every row view by ID into the nullable fields,
     * and then configures the window. Any ID missing from the chosen layout leaves its field null,
     * and later code skips null views.
     */
    private fun initViews() {
        // When PatchProxy.proxy reports isSupported, the method returns without setting a layout
        // or views.
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10580).isSupported) {
            return
        }
        val window = window
        window?.requestFeature(1)
        // With a resource context, its inflater builds the view, so the layout resources come from
        // resContext rather than from the dialog context.
        resContext?.let {
            // Missing configuration is treated as landscape
            val orientation = it.resources?.configuration?.orientation ?: Configuration.ORIENTATION_LANDSCAPE
            // Any orientation other than ORIENTATION_LANDSCAPE, such as portrait or undefined,
            // selects the vertical layout is_dialog_right.
            this.isHorizontal = orientation == Configuration.ORIENTATION_LANDSCAPE
            val view =
                it.layoutInflater().inflate(
                    if (this.isHorizontal) R.layout.is_dialog_exchange_h else R.layout.is_dialog_right,
                    null
                )
            setContentView(view)
        } ?: run {
            // Without resContext, the same orientation rule is applied to the dialog's own
            // context, and the layout is set by resource ID.
            val orientation = this.getContext().resources?.configuration?.orientation
                ?: Configuration.ORIENTATION_LANDSCAPE
            this.isHorizontal = orientation == Configuration.ORIENTATION_LANDSCAPE
            if (this.isHorizontal) {
                setContentView(R.layout.is_dialog_exchange_h)
            } else {
                setContentView(R.layout.is_dialog_right)
            }
        }
        // The casts are nullable, so a missing view yields null instead of throwing; a view of a
        // different type would still throw ClassCastException.
        this.closeView =
            findViewById<View>(R.id.is_exchange_close) as ImageView?
        this.title =
            findViewById<View>(R.id.is_exchange_title) as TextView?
        this.oneQqLayout =
            findViewById<View>(R.id.is_one_qq_ll) as ConstraintLayout?
        this.secondQqLayout =
            findViewById<View>(R.id.is_second_qq_ll) as ConstraintLayout?
        this.thirdQqLayout =
            findViewById<View>(R.id.is_third_qq_ll) as ConstraintLayout?
        this.oneQq =
            findViewById<View>(R.id.one_qq) as TextView?
        this.oneQqDesc =
            findViewById<View>(R.id.one_qq_desc) as TextView?
        this.secondQq =
            findViewById<View>(R.id.second_qq) as TextView?
        this.secondQqDesc =
            findViewById<View>(R.id.second_qq_desc) as TextView?
        this.thirdQq =
            findViewById<View>(R.id.third_qq) as TextView?
        this.thirdQqDesc =
            findViewById<View>(R.id.third_qq_desc) as TextView?
        configWindow()
    }

    /**
     * Turns off the window animation and, in portrait only, animates the content view over 300 ms
     * before super.show(). The show event is sent after super.show() returns.
     */
    override fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10589).isSupported) {
            return
        }
        // android.R.id.content is the dialog's content frame. The non-null assertion below throws
        // if it is absent while in portrait.
        val inView = findViewById<View>(android.R.id.content)
        val window = window
        window?.setWindowAnimations(R.style.NoAnimationDialog)
        if (!this.isHorizontal) ViewAnimUtils.animateTranslation(inView!!, 0.0f, 0.0f, 1.0f, 0.0f, 300L)
        super.show()
        trackShow(this.storyId, this.storyType, this.source)
    }

    /**
     * In landscape the dialog closes at once. In portrait, super.dismiss() is deferred until the
     * 300 ms animation ends, so the OnDismissListener (code 5) fires only after the animation.
     */
    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10587).isSupported) {
            return
        }
        if (this.isHorizontal) {
            dismissInternal()
        } else {
            val v = findViewById<View>(android.R.id.content)
            // The listener ends the animation by calling dismissInternal, which goes straight to
            // Dialog.dismiss. Calling dismiss() here would start the animation again.
            val animationListener: AnimationListenerAdapter = DismissAnimationListener(this)
            ViewAnimUtils.animateTranslation(v!!, 0.0f, 0.0f, 0.0f, 1.0f, 300L, animationListener)
        }
    }

    /**
     * Holds the dialog so the real dismissal can run when the portrait exit animation finishes.
     */
    private class DismissAnimationListener(
        private val dialog: ActionDialog
    ) : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation) {
            if (PatchProxy.proxy(arrayOf<Any?>(animation),
                    this as Any,
                    DismissAnimationListener.quickRedirect,
                    false,
                    10579).isSupported) return
            super.onAnimationEnd(animation)
            // This goes through dismissInternal rather than dismiss(), which would restart the
            // animation.
            dialog.dismissInternal()
        }

        /**
         * Mutable JVM static passed as the redirect argument to this listener's PatchProxy.proxy
         * call.
         */
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Separate entry point to Dialog.dismiss, because the dismiss override in this class runs an
     * animation in portrait.
     */
    private fun dismissInternal() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10581).isSupported) {
            return
        }
        super.dismiss()
    }

    /**
     * Sends player_feedbackpop_show. story_id and source are added only when non-empty, while
     * story_type is always put, even when null.
     */
    private fun trackShow(storyId: String?, storyType: String?, source: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(storyId,
                storyType,
                source), this, quickRedirect, false, 10583).isSupported) {
            return
        }
        val bundle = Bundle()
        if (!TextUtils.isEmpty(storyId)) {
            bundle.putString("story_id", storyId)
        }
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source)
        }
        // floatmenu_type is "horizontal" or "vertical", following isHorizontal.
        bundle.putString("story_type", storyType)
        bundle.putString("floatmenu_type", if (this.isHorizontal) "horizontal" else "vertical")
        EventSender.sendEvent(this.getContext(), "player_feedbackpop_show", bundle)
    }

    /**
     * Sends player_feedbackpop_click with every field put unconditionally, so null values are
     * stored as null entries. Callers pass the Builder's current getters and a button name of
     * "exit" or "default".
     */
    fun trackClick(storyId: String?, storyType: String?, buttonName: String?, source: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(storyId,
                storyType,
                buttonName,
                source), this, quickRedirect, false, 10585).isSupported) {
            return
        }
        // Any exception while building or sending the event is swallowed, so a tracking failure
        // never reaches the click listener that called this.
        try {
            val bundle = Bundle()
            bundle.putString("story_id", storyId)
            bundle.putString("button_name", buttonName)
            bundle.putString("source", source)
            bundle.putString("floatmenu_type", if (this.isHorizontal) "horizontal" else "vertical")
            bundle.putString("story_type", storyType)
            EventSender.sendEvent(this.getContext(), "player_feedbackpop_click", bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * The entry count decides how many rows stay visible and which keys fill them. Each filled row
     * gets the text "join" format applied to qqStr, the desc text, and the Communication object as
     * its tag, which ItemClickListener later reads.
     */
    private fun initDialogUI(communications: ArrayMap<Int, Communication>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(communications), this, quickRedirect, false, 10584).isSupported) {
            return
        }
        try {
            // A null map counts as size 0. Like any size other than 1, 2 or 3, it returns early,
            // leaving every row as inflated with no text set and no tag.
            val size = communications?.size ?: 0
            // Same fallback as initViews, so the format string comes from the context that
            // supplied the layout.
            val context = resContext ?: this.getContext()
            val joinFormat: String =
                context.resources.getString(R.string.is_exchange_dialog_join)
            // The nested checks select three cases: size 1 keeps only the first row, size 2 hides
            // the third row, and size 3 fills all three rows.
            if (size != 1) {
                if (size != 2) {
                    if (size != 3) {
                        return
                    }
                    // Size 3: keys 1, 2 and 3 go to rows one, two and three. A missing key leaves
                    // its row visible but untagged, so clicking it is tracked without calling
                    // onResult.
                    val communication1 = communications?.get(Integer.valueOf(1)) as Communication?
                    if (communication1 != null) {
                        val oneQq = this.oneQq
                        if (oneQq != null) {
                            oneQq.setText(String.format(joinFormat, communication1.qqStr))
                        }
                        val oneQqDesc = this.oneQqDesc
                        if (oneQqDesc != null) {
                            oneQqDesc.setText(communication1.desc)
                        }
                        val oneQqLayout = this.oneQqLayout
                        if (oneQqLayout != null) {
                            oneQqLayout.tag = communication1
                        }
                    }
                    val communication2 = communications?.get(Integer.valueOf(2)) as Communication?
                    if (communication2 != null) {
                        val secondQq = this.secondQq
                        if (secondQq != null) {
                            secondQq.setText(String.format(joinFormat, communication2.qqStr))
                        }
                        val secondQqDesc = this.secondQqDesc
                        if (secondQqDesc != null) {
                            secondQqDesc.setText(communication2.desc)
                        }
                        val secondQqLayout = this.secondQqLayout
                        if (secondQqLayout != null) {
                            secondQqLayout.tag = communication2
                        }
                    }
                    val communication3 = communications?.get(Integer.valueOf(3)) as Communication?
                    if (communication3 != null) {
                        val thirdQq = this.thirdQq
                        if (thirdQq != null) {
                            thirdQq.setText(String.format(joinFormat, communication3.qqStr))
                        }
                        val thirdQqDesc = this.thirdQqDesc
                        if (thirdQqDesc != null) {
                            thirdQqDesc.setText(communication3.desc)
                        }
                        val thirdQqLayout = this.thirdQqLayout
                        if (thirdQqLayout != null) {
                            thirdQqLayout.tag = communication3
                        }
                    }
                } else {
                    // Size 2: the third row is hidden, and the first row takes key 1 if present,
                    // otherwise key 2.
                    val thirdQqLayout = this.thirdQqLayout
                    thirdQqLayout?.setVisibility(View.GONE)
                    val communication1 = communications?.get(Integer.valueOf(1)) as Communication?
                    if (communication1 != null) {
                        val oneQq = this.oneQq
                        if (oneQq != null) {
                            oneQq.setText(String.format(joinFormat, communication1.qqStr))
                        }
                        val oneQqDesc = this.oneQqDesc
                        if (oneQqDesc != null) {
                            oneQqDesc.setText(communication1.desc)
                        }
                        val oneQqLayout = this.oneQqLayout
                        if (oneQqLayout != null) {
                            oneQqLayout.tag = communication1
                        }
                    } else {
                        // Example: keys {2, 3} put key 2 in the first row and key 3 in the second
                        // row.
                        val communication2 = communications?.get(Integer.valueOf(2)) as Communication?
                        if (communication2 != null) {
                            val oneQq = this.oneQq
                            if (oneQq != null) {
                                oneQq.setText(String.format(joinFormat, communication2.qqStr))
                            }
                            val oneQqDesc = this.oneQqDesc
                            if (oneQqDesc != null) {
                                oneQqDesc.setText(communication2.desc)
                            }
                            val oneQqLayout = this.oneQqLayout
                            if (oneQqLayout != null) {
                                oneQqLayout.tag = communication2
                            }
                        }
                    }
                    // Key 3, when present, always lands in the second row for size 2.
                    val communication3 = communications?.get(Integer.valueOf(3)) as Communication?
                    if (communication3 != null) {
                        val secondQq = this.secondQq
                        if (secondQq != null) {
                            secondQq.setText(String.format(joinFormat, communication3.qqStr))
                        }
                        val secondQqDesc = this.secondQqDesc
                        if (secondQqDesc != null) {
                            secondQqDesc.setText(communication3.desc)
                        }
                        val secondQqLayout = this.secondQqLayout
                        if (secondQqLayout != null) {
                            secondQqLayout.tag = communication3
                        }
                    }
                }
            } else {
                // Size 1: the second and third rows are hidden, and only the first row can receive
                // an entry.
                val thirdQqLayout = this.thirdQqLayout
                if (thirdQqLayout != null) {
                    thirdQqLayout.setVisibility(View.GONE)
                }
                val secondQqLayout = this.secondQqLayout
                if (secondQqLayout != null) {
                    secondQqLayout.setVisibility(View.GONE)
                }
                val communication3 = communications?.get(Integer.valueOf(3)) as Communication?
                if (communication3 != null) {
                    val oneQq = this.oneQq
                    if (oneQq != null) {
                        oneQq.setText(String.format(joinFormat, communication3.qqStr))
                    }
                    val oneQqDesc = this.oneQqDesc
                    if (oneQqDesc != null) {
                        oneQqDesc.setText(communication3.desc)
                    }
                    val oneQqLayout = this.oneQqLayout
                    if (oneQqLayout != null) {
                        oneQqLayout.tag = communication3
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Formatting or lookup errors are logged and leave the rows partly filled, while
            // build() carries on.
            Log.e("ISDialogRight", "initDialogUI: ", e)
        }
    }

    /**
     * Clicks outside the dialog cancel it, and the transparent background leaves only the layout
     * visible. In WindowManager.LayoutParams, -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so
     * landscape gets a wrap-width dialog centered on screen and portrait gets a full-width dialog
     * at the bottom.
     */
    private fun configWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10582).isSupported) {
            return
        }
        val window = window
        if (window != null) {
            Log.d("ISDialogRight", "configWindow: ")
            this.setCanceledOnTouchOutside(true)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (this.window != null) {
            val wm = this.window?.attributes
            wm?.width = if (this.isHorizontal) -2 else -1
            wm?.gravity = if (this.isHorizontal) Gravity.CENTER else Gravity.BOTTOM
            // Reassigning attributes is what applies the changed width and gravity to the window.
            this.window?.attributes = wm
        }
        // Clears the decor view padding so the layout reaches the window edges, which matters for
        // the full-width portrait sheet.
        window?.decorView?.setPadding(0, 0, 0, 0)
    }

    /**
     * type is 1 for the close button (key null), 2 for a row click (the row's Communication.key)
     * and 5 for dismissal (key null).
     */
    interface OnExchangeListener {
        fun onResult(dialog: Dialog, type: Int, key: String?)
    }

    /**
     * Fluent setters store values that build() reads. storyId, storyType and source are also read
     * live by the click listeners through the getters.
     */
    class Builder(val context: Context) {

        private var storyId: String? = null
        private var storyType: String? = null
        private var source: String? = null

        private var listener: OnExchangeListener? = null
        /**
         * Map from row key (1 to 3) to Communication. Its size selects the row layout in
         * initDialogUI.
         */
        private var communications: ArrayMap<Int, Communication>? = null

        /**
         * Optional context for inflation and strings. Unlike the other setters, resContext has no
         * PatchProxy check.
         */
        private var resContext: Context? = null

        fun getStoryId(): String? {
            return this.storyId
        }

        fun storyId(storyId: String): Builder {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any>(storyId), this as Any, quickRedirect, false, 10575)
            if (result.isSupported) {
                // When PatchProxy.proxy reports isSupported, its result is returned as the Builder
                // and the field is left unchanged; the other proxied setters follow the same
                // pattern.
                return result.result as Builder
            }
            this.storyId = storyId
            return this
        }

        fun getStoryType(): String? {
            return this.storyType
        }

        fun storyType(storyType: String): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(storyType),
                this as Any,
                quickRedirect,
                false,
                10576)
            if (result.isSupported) return result.result as Builder
            this.storyType = storyType
            return this
        }

        fun listener(listener: OnExchangeListener): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(listener),
                this as Any,
                quickRedirect,
                false,
                10574)
            if (result.isSupported) return result.result as Builder
            this.listener = listener
            return this
        }

        fun getSource(): String? {
            return this.source
        }

        fun source(source: String): Builder {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any>(source), this as Any, quickRedirect, false, 10577)
            if (result.isSupported) {
                return result.result as Builder
            }
            this.source = source
            return this
        }

        fun communications(data: ArrayMap<Int, Communication>): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(data),
                this as Any,
                quickRedirect,
                false,
                10578)
            if (result.isSupported) return result.result as Builder
            this.communications = data
            return this
        }

        fun resContext(resContext: Context?): Builder {
            this.resContext = resContext
            return this
        }

        /**
         * The order matters: the constructor creates the views, initDialogUI fills and tags them,
         * and then the listeners are attached to whichever views were found.
         */
        fun build(): ActionDialog {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any>(), this as Any, quickRedirect, false, 10573)
            if (result.isSupported) {
                return result.result as ActionDialog
            }
            val dialog = ActionDialog(context, resContext)
            dialog.initDialogUI(this.communications)
            // The close button only reports code 1 and tracks "exit". It does not dismiss the
            // dialog, so the listener must close it.
            dialog.closeView?.setOnClickListener(CloseClickListener(dialog, this))
            val itemClickListener: View.OnClickListener = ItemClickListener(dialog, this)
            // One shared listener serves all three rows and tells them apart by each row's tag.
            dialog.oneQqLayout?.setOnClickListener(itemClickListener)
            dialog.secondQqLayout?.setOnClickListener(itemClickListener)
            dialog.thirdQqLayout?.setOnClickListener(itemClickListener)
            // The three listeners keep this Builder, so they see listener changes made after
            // build(), including the reset done on dismiss.
            dialog.setOnDismissListener(DismissListener(dialog, this))
            // These values are copies taken at build time for trackShow. Later Builder changes
            // affect click tracking but not the show event.
            dialog.setStoryId(this.storyId)
            dialog.setStoryType(this.storyType)
            dialog.setSource(this.source)
            return dialog
        }

        private class CloseClickListener(
            private val dialog: ActionDialog,
            private val builder: Builder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v),
                        this as Any,
                        CloseClickListener.quickRedirect,
                        false,
                        10570).isSupported) return
                // If no listener is set, or it was cleared by a previous dismissal, the click is
                // only tracked.
                val listener = this.builder.listener
                listener?.onResult(this.dialog, 1, null)
                this.dialog.trackClick(this.builder.getStoryId(), builder.getStoryType(), "exit", this.builder.getSource())
            }

            companion object {
                @JvmField
                var quickRedirect: ChangeQuickRedirect? = null
            }
        }

        private class ItemClickListener(
            private val dialog: ActionDialog,
            private val builder: Builder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v),
                        this as Any,
                        ItemClickListener.quickRedirect,
                        false,
                        10571).isSupported) return
                // The click is tracked before the tag check, so untagged rows still send the
                // "default" event.
                dialog.trackClick(builder.getStoryId(), builder.getStoryType(), "default", builder.getSource())
                // The tag was set by initDialogUI, and only rows that received an entry carry one.
                val items = v?.tag as Communication?
                if (items != null) {
                    val listener = builder.listener
                    listener?.onResult(dialog, 2, items.key)
                }
            }

            companion object {
                @JvmField
                var quickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * Reports code 5 once and then clears the Builder's listener, so later callbacks from this
         * Builder's dialogs reach no one.
         */
        private class DismissListener(
            private val dialog: ActionDialog,
            private val builder: Builder
        ) : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface?) {
                if (PatchProxy.proxy(arrayOf<Any?>(dialogInterface),
                        this as Any,
                        DismissListener.quickRedirect,
                        false,
                        10572).isSupported) return
                val listener = builder.listener
                listener?.onResult(dialog, 5, null)
                // Clearing the listener also silences any other dialog built from the same
                // Builder.
                builder.listener = null
            }

            companion object {
                @JvmField
                var quickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * Mutable JVM static passed as the redirect argument to the Builder's proxied setters and
         * build().
         */
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Mutable JVM static passed as the redirect argument to the PatchProxy.proxy checks in
     * ActionDialog's own methods.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
