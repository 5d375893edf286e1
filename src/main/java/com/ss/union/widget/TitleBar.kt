/*
 * Builds a fixed-height title bar on ConstraintLayout whose children (back icon or left text,
 * centered title, right text, operation icon, right icon, bottom line) are created only when XML
 * attributes or a setter first need them. parseAttributes turns the TitleBar attributes into
 * fields, setupViews adds the children those fields ask for, and the public setters later create,
 * show or hide children while writing the same fields. onMeasure and setPadding together reserve
 * the status bar height on top when fillStatusBar is set, so children centered against the padded
 * parent sit in the band below it. Click listeners live in fields and are read at click time, so
 * they may be set before or after their views exist. Every method first consults PatchProxy with
 * the shared patchRedirect and skips its own body when the call reports isSupported.
 */
package com.ss.union.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.widget.util.dpToPx
import com.ss.union.widget.util.hideView
import com.ss.union.widget.util.setThrottledClickListener
import com.ss.union.widget.util.showView
import com.ss.union.widget.util.spToPx
import com.ss.union.widget.util.WindowUtils

/**
 * 自定义标题栏
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 系统标题栏样式属性
    private var fillStatusBar: Boolean = false

    // 左文本属性
    private var showLeftText: Boolean = false

    // 左文本属性
    private var leftText: String = ""

    // 左文本属性
    private var leftTextColor: Int = 0

    // 左文本属性
    private var leftTextBold: Boolean = false

    // 左文本属性
    private var leftTextSize: Float = 0f

    // 左图标属性
    private var showBackIcon: Boolean = false

    // 左图标属性
    private var backIconRes: Int = 0

    // 中间文本属性
    private var title: String = ""

    // 中间文本属性
    private var titleColor: Int = 0

    // 右文本属性
    private var showRightText: Boolean = false

    // 右文本属性
    private var rightText: String = ""

    // 右文本属性
    private var rightTextSize: Float = 0f

    // 右文本属性
    private var rightTextColor: Int = 0

    // 右文本属性
    private var rightTextDrawableLeft: Int = 0

    // 操作图标 属性
    private var showOperationIcon: Boolean = false

    // 操作图标 属性
    private var operationIconRes: Int = 0

    // 右图标 属性
    private var showRightIcon: Boolean = false

    // 右图标 属性
    private var rightIconRes: Int = 0

    // 底部线 属性
    private var showBottomLine: Boolean = false

    // 底部线 属性
    private var bottomLineColor: Int = 0

    // 底部线 属性
    private var bottomLineHeight: Int = 0

    // 左文本监听器
    private var leftTextListener: OnClickListener? = null

    // 左图标监听器
    private var leftIconListener: OnClickListener? = null

    // 右文本监听器
    private var rightTextListener: OnClickListener? = null

    // 右图标1监听器
    private var rightIcon1Listener: OnClickListener? = null

    // 右图标2监听器
    private var rightIcon2Listener: OnClickListener? = null

    // 组件定义
    private var leftTextView: MediumTextView? = null
    /**
     * Each child view stays null until its add* method runs; those methods return early when the
     * field is already set, so at most one instance of each child is ever added and later setters
     * reuse it.
     */
    private var leftIconView: ImageView? = null
    private var titleView: MediumTextView? = null
    /**
     * This view receives a generated id in addOperationIconView, because the right icon is
     * constrained to its left edge by that id.
     */
    private var operationIconView: ImageView? = null
    private var rightIconView: ImageView? = null
    private var rightTextView: TextView? = null
    private var bottomLineView: View? = null

    /**
     * The property initializers above run before this block because Kotlin runs them in source
     * order, so the values parseAttributes writes are not overwritten; parseAttributes must also
     * run before setupViews, which only reads the flags it sets.
     */
    init {
        // 获取自定义 Attrs
        parseAttributes(context, attrs)
        // 初始化组件
        setupViews()
    }

    /**
     * The height the parent offers is replaced by an EXACTLY spec of dpToPx(44) plus the status
     * bar fill, while the width spec passes through unchanged. For example, with dpToPx(44) giving
     * 88 and a fill of 48 the bar measures exactly 136 pixels tall; with fillStatusBar off the
     * fill is 0 and it measures 88.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // PatchProxy gets the arguments, this instance, the shared patchRedirect and a per-method
        // number; when it reports isSupported the method returns at once, here without calling
        // super.onMeasure.
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    widthMeasureSpec,
                    heightMeasureSpec
                ), this, patchRedirect, false, 12522
            ).isSupported
        ) {
            return
        }
        // 修复 onMeasure 高度适配
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                dpToPx(44) + getFixStatusBarHeight(),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * All four arguments are ignored: padding is always 0 on left, right and bottom and the status
     * bar fill on top, whether the call comes from setupViews or from outside code. This top
     * padding pushes the vertically centered children below the status bar inside the height set
     * by onMeasure.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    left,
                    top,
                    right,
                    bottom
                ), this, patchRedirect, false, 12505
            ).isSupported
        ) {
            return
        }
        // 修复 Padding 实现填充系统标题栏
        super.setPadding(
            0,
            getFixStatusBarHeight(),
            0,
            0
        )
    }

    /**
     * 自定义属性获取
     */
    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    attrs
                ), this, patchRedirect, false, 12516
            ).isSupported
        ) {
            return
        }
        // With no attribute set every field keeps its initializer, so setupViews adds no child
        // (not even the back icon, whose true default is only read further down), and sizes and
        // colors stay 0 for any view created later.
        attrs ?: return
        // This array is recycled at the end of the method, so every read from it belongs above
        // that call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // 自定义系统Title
        fillStatusBar = typedArray.getBoolean(R.styleable.TitleBar_fillStatusBar, false)
        // 左文本参数
        leftText = typedArray.getString(R.styleable.TitleBar_leftText) ?: ""
        leftTextColor = typedArray.getColor(
            R.styleable.TitleBar_leftTextColor,
            context.resources.getColor(R.color.is_color_666666)
        )
        leftTextBold = typedArray.getBoolean(R.styleable.TitleBar_leftTextIsBold, false)
        // getDimensionPixelSize rounds to whole pixels, and addLeftTextView applies the value with
        // COMPLEX_UNIT_PX, so the sp default is scaled only once, by spToPx.
        leftTextSize = typedArray.getDimensionPixelSize(
            R.styleable.TitleBar_leftTextSize,
            spToPx(17).toInt()
        )
            .toFloat()
        // A non-empty leftText forces the left text on regardless of the showLeftText attribute;
        // only an empty one lets that attribute decide.
        showLeftText = if (leftText.isNotEmpty()) {
            true
        } else {
            typedArray.getBoolean(R.styleable.TitleBar_showLeftText, false)
        }
        // 返回图标参数
        backIconRes =
            typedArray.getResourceId(R.styleable.TitleBar_backIcon, R.drawable.is_title_bar_black_icon)
        // Back icon and left text share the left slot: when the left text is on, showBackIcon is
        // forced false and its attribute ignored; otherwise it defaults to true. Example: a
        // non-empty leftText gives showLeftText true and showBackIcon false even if showBackIcon
        // is set to true.
        showBackIcon = if (showLeftText) {
            false
        } else {
            typedArray.getBoolean(R.styleable.TitleBar_showBackIcon, true)
        }
        // 中间文本参数
        title = typedArray.getString(R.styleable.TitleBar_title) ?: ""
        titleColor = typedArray.getColor(
            R.styleable.TitleBar_titleColor,
            context.resources.getColor(R.color.is_color_333333)
        )
        // 右文本参数
        rightText = typedArray.getString(R.styleable.TitleBar_rightText) ?: ""
        rightTextColor = typedArray.getColor(
            R.styleable.TitleBar_rightTextColor,
            context.resources.getColor(R.color.is_color_666666)
        )
        // Same rounding and pixel use as leftTextSize, with spToPx(14) as the default.
        rightTextSize = typedArray.getDimensionPixelSize(
            R.styleable.TitleBar_rightTextSize,
            spToPx(14).toInt()
        )
            .toFloat()
        // 0 means no drawable; addRightTextView passes this value straight to
        // setCompoundDrawablesWithIntrinsicBounds, where 0 leaves that side empty.
        rightTextDrawableLeft =
            typedArray.getResourceId(R.styleable.TitleBar_rightTextDrawableLeft, 0)
        showRightText = if (rightText.isNotEmpty()) {
            true
        } else {
            typedArray.getBoolean(R.styleable.TitleBar_showRightText, false)
        }
        // 右操作图标参数
        operationIconRes = typedArray.getResourceId(R.styleable.TitleBar_operationIcon, 0)
        // Any non-zero resource turns the icon on; with none the show attribute alone decides, and
        // the view is then added with resource 0 and shows no image.
        showOperationIcon = if (operationIconRes != 0) {
            true
        } else {
            typedArray.getBoolean(R.styleable.TitleBar_showOperationIcon, false)
        }
        rightIconRes = typedArray.getResourceId(R.styleable.TitleBar_rightIcon, 0)
        // Same rule as the operation icon; nothing here keeps the right text and the two icons
        // apart, so XML can turn all three on, and only the runtime setters hide one another.
        showRightIcon = if (rightIconRes != 0) {
            true
        } else {
            typedArray.getBoolean(R.styleable.TitleBar_showRightIcon, false)
        }
        // 底部线参数
        showBottomLine = typedArray.getBoolean(R.styleable.TitleBar_showBottomLine, false)
        // Color and height are read only when the line is shown and otherwise stay 0;
        // addBottomLine, which reads them, is called only from setupViews under this same flag.
        if (showBottomLine) {
            bottomLineColor = typedArray.getColor(
                R.styleable.TitleBar_bottomLineColor,
                context.resources.getColor(R.color.is_color_eeeeee)
            )
            // getDimension keeps fractions and toInt truncates them, so an attribute resolving to
            // 1.5 pixels yields a 1-pixel line.
            bottomLineHeight = typedArray.getDimension(
                R.styleable.TitleBar_bottomLineHeight,
                dpToPx(0.5f).toFloat()
            ).toInt()
        }
        typedArray.recycle()
    }

    /**
     * 获取需要填充的状态栏高度，不填充状态栏时为 0
     */
    private fun getFixStatusBarHeight(): Int {
        // For this value-returning method a supported redirect supplies the result itself, cast to
        // Int.
        val redirect = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            12537
        )
        if (redirect.isSupported) {
            return redirect.result as Int
        }
        if (!fillStatusBar) {
            return 0
        }
        // isInEditMode is true in the layout editor preview, where dpToPx(24) is returned instead
        // of WindowUtils.getStatusBarHeight().
        return if (isInEditMode) {
            dpToPx(24)
        } else {
            WindowUtils.getStatusBarHeight()
        }
    }

    /**
     * 初始化自定义 View
     */
    private fun setupViews() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12530
            ).isSupported
        ) {
            return
        }
        // Order matters on the right side: the operation icon is added, and gets its generated id,
        // before addRightIconView reads that id to sit on its left. On the left, parseAttributes
        // never turns both the back icon and the left text on.
        if (showBackIcon) addLeftIconView()
        if (showLeftText) addLeftTextView()
        if (title.isNotEmpty()) addTitleView()
        if (showRightText) addRightTextView()
        if (showOperationIcon) addOperationIconView()
        if (showRightIcon) addRightIconView()
        if (showBottomLine) addBottomLine()
        // This call runs the overridden setPadding, which ignores the zeros and sets the top
        // padding to the status bar fill; fillStatusBar is already parsed by now.
        setPadding(0, 0, 0, 0)
    }

    /**
     * 设置左文本
     * @param text String
     */
    fun setLeftText(text: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(text),
                this,
                patchRedirect,
                false,
                12534
            ).isSupported
        ) {
            return
        }
        // addLeftTextView builds the view on first use with the previous leftText and the parsed
        // style; the text is replaced a few lines down. The icon is hidden because left text and
        // back icon share the same left anchor and 16dp margin.
        addLeftTextView()
        hideLeftIcon()
        showLeftTextView()
        leftText = text
        leftTextView!!.text = leftText
    }

    /**
     * 设置左图标
     */
    fun setLeftIcon(iconRes: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(iconRes),
                this,
                patchRedirect,
                false,
                12523
            ).isSupported
        ) {
            return
        }
        // addLeftIconView must come first because showLeftIcon dereferences leftIconView without a
        // null check.
        addLeftIconView()
        showLeftIcon()
        hideLeftText()
        backIconRes = iconRes
        leftIconView!!.setImageResource(backIconRes)
    }

    /**
     * 设置左图标颜色
     */
    fun setLeftIconTint(tint: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(tint),
                this,
                patchRedirect,
                false,
                12524
            ).isSupported
        ) {
            return
        }
        // The tint reaches only an existing icon and is not stored, so calling this before the
        // icon exists has no effect.
        leftIconView?.setColorFilter(tint)
    }

    /**
     * 设置标题
     * @param title String
     */
    fun setTitle(title: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(title),
                this,
                patchRedirect,
                false,
                12498
            ).isSupported
        ) {
            return
        }
        // Goes through updateTitle, so the title view is created and shown even when the bar was
        // built without a title.
        this.title = title
        updateTitle()
    }

    /**
     * Creates the title view on demand, so the returned view is never null and callers can style
     * it directly.
     */
    fun getTitleView(): TextView {
        val redirect = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            12528
        )
        if (redirect.isSupported) {
            return redirect.result as TextView
        }
        addTitleView()
        return titleView!!
    }

    /**
     * Resolves resId to a string through resources, then follows the same path as
     * setTitle(String).
     */
    fun setTitle(resId: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(resId),
                this,
                patchRedirect,
                false,
                12517
            ).isSupported
        ) {
            return
        }
        title = context.resources.getString(resId)
        updateTitle()
    }

    /**
     * The argument is a color resource id; it is resolved and kept in titleColor so a title view
     * created later also uses it, unlike setTitleColorByColor, which takes a color value.
     */
    fun setTitleColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                patchRedirect,
                false,
                12536
            ).isSupported
        ) {
            return
        }
        this.titleColor = context.resources.getColor(color)
        titleView?.setTextColor(titleColor)
    }

    /**
     * Applies a ready color value only to an existing title view and does not store it; if no
     * title view exists yet, nothing changes and addTitleView later uses titleColor.
     */
    fun setTitleColorByColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                patchRedirect,
                false,
                12509
            ).isSupported
        ) {
            return
        }
        titleView?.setTextColor(color)
    }

    /**
     * 设置底部线颜色
     */
    fun setBottomLineColor(color: Int) {
        // The stored color reaches the screen only if the line view already exists; since
        // addBottomLine runs only during setupViews, on a bar built without showBottomLine this
        // call only updates the field.
        if (PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                patchRedirect,
                false,
                12511
            ).isSupported
        ) {
            return
        }
        bottomLineColor = color
        bottomLineView?.setBackgroundColor(color)
    }

    /**
     * 更新title
     */
    private fun updateTitle() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12497
            ).isSupported
        ) {
            return
        }
        // Creating before showing is required because showTitleView dereferences titleView with
        // !!.
        addTitleView()
        showTitleView()
        titleView!!.text = title
    }

    /**
     * 设置右文本
     * @param text String
     */
    fun setRightText(text: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(text),
                this,
                patchRedirect,
                false,
                12519
            ).isSupported
        ) {
            return
        }
        rightText = text
        updateRightText()
    }

    /**
     * 设置右文本
     */
    fun setRightText(resId: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(resId),
                this,
                patchRedirect,
                false,
                12531
            ).isSupported
        ) {
            return
        }
        rightText = context.resources.getString(resId)
        updateRightText()
    }

    /**
     * Affects only an existing right text view and is not stored.
     */
    fun setRightTextAlpha(alpha: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any>(alpha),
                this,
                patchRedirect,
                false,
                12525
            ).isSupported
        ) {
            return
        }
        rightTextView?.alpha = alpha
    }

    /**
     * 更新右边文本
     */
    private fun updateRightText() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12508
            ).isSupported
        ) {
            return
        }
        // At runtime the right text takes the right edge from both right-side icons, which are
        // hidden; the view must exist before showRightText, which dereferences it with !!.
        addRightTextView()
        hideOperationIcon()
        hideRightIcon()
        showRightText()
        rightTextView!!.text = rightText
    }

    /**
     * 设置右边操作icon
     */
    fun setOperation(iconRes: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(iconRes),
                this,
                patchRedirect,
                false,
                12506
            ).isSupported
        ) {
            return
        }
        // The operation icon replaces the right text on the right edge; the right icon is left
        // visible.
        addOperationIconView()
        hideRightText()
        showOperationIcon()
        // 设置Icon
        operationIconRes = iconRes
        // Afterwards a showing right icon is re-anchored left of the operation icon, because one
        // created while showOperationIcon was false is constrained to the parent's right edge.
        // Example: calling setRightIcon and then setOperation would leave both icons on the same
        // edge without that realignment.
        operationIconView!!.setImageResource(operationIconRes)
        // 处理RightIcon位置问题
        if (showRightIcon) alignRightIconToOperation()
    }

    /**
     * 设置右 icon
     */
    fun setRightIcon(iconRes: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(iconRes),
                this,
                patchRedirect,
                false,
                12535
            ).isSupported
        ) {
            return
        }
        // Only the right text is hidden; whether the new icon sits left of the operation icon or
        // on the parent edge is decided once in addRightIconView from showOperationIcon at
        // creation time.
        addRightIconView()
        hideRightText()
        showRightIcon()
        rightIconRes = iconRes
        rightIconView!!.setImageResource(rightIconRes)
    }

    /**
     * 新增左边的文本组件
     */
    private fun addLeftTextView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12512
            ).isSupported
        ) {
            return
        }
        if (leftTextView != null) {
            return
        }
        // Top and bottom both to parent center the view vertically within the padded height.
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 水平方向靠父布局左侧
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        layoutParams.marginStart = dpToPx(16)
        leftTextView = MediumTextView(context)
        // leftTextSize is already in pixels, hence COMPLEX_UNIT_PX.
        leftTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        if (leftTextBold) leftTextView!!.setBold(true)
        leftTextView!!.setTextColor(leftTextColor)
        leftTextView!!.text = leftText
        addView(leftTextView, layoutParams)
        // The lambda reads leftTextListener at click time, so a listener set later through
        // setLeftTextListener works without rebinding; with none set a click does nothing.
        leftTextView!!.setThrottledClickListener { v -> leftTextListener?.onClick(v) }
    }

    /**
     * 新增左边的 icon 组件
     */
    private fun addLeftIconView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12526
            ).isSupported
        ) {
            return
        }
        if (leftIconView != null) {
            return
        }
        // Icons are a fixed 24dp square regardless of the drawable's own size.
        val iconSize = dpToPx(24)
        val layoutParams: LayoutParams = LayoutParams(iconSize, iconSize)
        layoutParams.topToTop = LayoutParams.PARENT_ID
        // 水平方向靠父布局左侧
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        layoutParams.marginStart = dpToPx(16)
        leftIconView = ImageView(context)
        leftIconView!!.setImageResource(backIconRes)
        addView(leftIconView, layoutParams)
        // Same click-time lookup as the left text, reading leftIconListener.
        leftIconView!!.setThrottledClickListener { v -> leftIconListener?.onClick(v) }
    }

    /**
     * 标题组件
     */
    private fun addTitleView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12540
            ).isSupported
        ) {
            return
        }
        if (titleView != null) {
            return
        }
        // Constraining to both parent sides centers the title across the whole bar width,
        // independent of the side views.
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topToTop = LayoutParams.PARENT_ID
        // 左右两侧都贴父布局，使标题水平居中
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        titleView = MediumTextView(context)
        titleView!!.setBold(true)
        titleView!!.setTextColor(titleColor)
        // This overload takes sp units, unlike the pixel sizes used for the side texts; the title
        // gets no click listener.
        titleView!!.setTextSize(18F)
        titleView!!.text = title
        addView(titleView, layoutParams)
    }

    /**
     * 新增右边的文本组件
     */
    private fun addRightTextView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12500
            ).isSupported
        ) {
            return
        }
        if (rightTextView != null) {
            return
        }
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // 水平方向靠父布局右侧
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        layoutParams.marginEnd = dpToPx(16)
        rightTextView = TextView(context)
        rightTextView!!.text = rightText
        rightTextView!!.setTextColor(rightTextColor)
        rightTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        // Only the left drawable slot is used; compoundDrawablePadding is measured in pixels, so
        // the gap is 4 raw pixels.
        rightTextView!!.setCompoundDrawablesWithIntrinsicBounds(rightTextDrawableLeft, 0, 0, 0)
        rightTextView!!.compoundDrawablePadding = 4
        addView(rightTextView, layoutParams)
        // Reads rightTextListener at click time.
        rightTextView!!.setThrottledClickListener { v -> rightTextListener?.onClick(v) }
    }

    /**
     * 新增右边的 icon 组件
     */
    private fun addOperationIconView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12514
            ).isSupported
        ) {
            return
        }
        if (operationIconView != null) {
            return
        }
        val iconSize = dpToPx(24)
        val layoutParams: LayoutParams = LayoutParams(iconSize, iconSize)
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // 水平方向靠父布局右侧
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        // Operation icon and right text share the same right anchor and margin, which is why
        // setOperation hides the text.
        layoutParams.marginEnd = dpToPx(16)
        operationIconView = ImageView(context)
        operationIconView!!.setImageResource(operationIconRes)
        addView(operationIconView, layoutParams)
        // Without this id the right icon's rightToLeft constraint would have no view to refer to.
        operationIconView!!.id = generateViewId()
        // Clicks go to rightIcon1Listener, set through setRightIcon1Listener.
        operationIconView!!.setThrottledClickListener { v -> rightIcon1Listener?.onClick(v) }
    }

    /**
     * 新增右边的 icon 组件
     */
    private fun addRightIconView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12515
            ).isSupported
        ) {
            return
        }
        if (rightIconView != null) {
            return
        }
        val iconSize = dpToPx(24)
        val layoutParams: LayoutParams = LayoutParams(iconSize, iconSize)
        layoutParams.topToTop = LayoutParams.PARENT_ID
        // When showOperationIcon is true here, the operation view has already been added by
        // setupViews, setOperation or showOperationIcon, so its generated id is available.
        if (showOperationIcon) {
            // 排在操作图标的左侧
            layoutParams.rightToLeft = operationIconView?.id ?: 0
        } else {
            // 水平方向靠父布局右侧
            layoutParams.rightToRight = LayoutParams.PARENT_ID
        }
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // The 16dp end margin applies from whichever anchor was chosen, so it also spaces the two
        // icons apart.
        layoutParams.marginEnd = dpToPx(16)
        rightIconView = ImageView(context)
        rightIconView!!.setImageResource(rightIconRes)
        addView(rightIconView, layoutParams)
        // Clicks go to rightIcon2Listener, set through setRightIcon2Listener.
        rightIconView!!.setThrottledClickListener { v -> rightIcon2Listener?.onClick(v) }
    }

    /**
     * 底部线
     */
    private fun addBottomLine() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12520
            ).isSupported
        ) {
            return
        }
        if (bottomLineView != null) {
            return
        }
        // bottomLineHeight is in pixels and was read only because showBottomLine is set.
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, bottomLineHeight)
        // 左右贴父布局，底部对齐
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        bottomLineView = View(context)
        bottomLineView?.setBackgroundColor(bottomLineColor)
        addView(bottomLineView, layoutParams)
    }

    /**
     * 控制左文本
     */
    fun setLeftTextListener(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                patchRedirect,
                false,
                12499
            ).isSupported
        ) {
            return
        }
        // Only stores the listener; the click lambdas look it up when clicked, so calling this
        // before or after the view exists gives the same result.
        this.leftTextListener = listener
    }

    /**
     * 控制左Icon
     */
    fun setLeftIconListener(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                patchRedirect,
                false,
                12527
            ).isSupported
        ) {
            return
        }
        this.leftIconListener = listener
    }

    /**
     * 控制右文本
     */
    fun setRightTextListener(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                patchRedirect,
                false,
                12529
            ).isSupported
        ) {
            return
        }
        this.rightTextListener = listener
    }

    /**
     * 控制右 Icon 1
     */
    fun setRightIcon1Listener(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                patchRedirect,
                false,
                12542
            ).isSupported
        ) {
            return
        }
        // This listener receives clicks from the operation icon view.
        this.rightIcon1Listener = listener
    }

    /**
     * 控制右 Icon 2
     */
    fun setRightIcon2Listener(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                patchRedirect,
                false,
                12532
            ).isSupported
        ) {
            return
        }
        // This listener receives clicks from the right icon view.
        this.rightIcon2Listener = listener
    }

    /**
     * 展示左边文本
     */
    private fun showLeftTextView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12502
            ).isSupported
        ) {
            return
        }
        // The flag is set even if the view is missing; setLeftText creates the view beforehand.
        showLeftText = true
        leftTextView?.let { showView(it) }
    }

    /**
     * 隐藏左边文本
     */
    private fun hideLeftText() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12539
            ).isSupported
        ) {
            return
        }
        showLeftText = false
        leftTextView?.let { hideView(it) }
    }

    /**
     * 隐藏左边图标
     */
    private fun hideLeftIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12513
            ).isSupported
        ) {
            return
        }
        showBackIcon = false
        leftIconView?.let { hideView(it) }
    }

    /**
     * 展示左边图标
     */
    private fun showLeftIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12501
            ).isSupported
        ) {
            return
        }
        showBackIcon = true
        // Requires leftIconView to exist; setLeftIcon guarantees this by calling addLeftIconView
        // first.
        showView(leftIconView!!)
    }

    /**
     * 展示Title
     */
    private fun showTitleView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12541
            ).isSupported
        ) {
            return
        }
        showView(titleView!!)
    }

    /**
     * 隐藏操作 icon
     */
    fun hideOperationIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12518
            ).isSupported
        ) {
            return
        }
        // Clearing the flag also makes a right icon created afterwards anchor to the parent's
        // right edge instead of this icon.
        showOperationIcon = false
        operationIconView?.let { hideView(it) }
    }

    /**
     * 展现操作 icon
     */
    fun showOperationIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12533
            ).isSupported
        ) {
            return
        }
        // Creates the view if needed, so this can be called before setOperation; the image is then
        // operationIconRes, which stays 0 unless an attribute or setOperation set it.
        showOperationIcon = true
        addOperationIconView()
        operationIconView?.let { showView(it) }
    }

    /**
     * 隐藏右边图标
     */
    fun hideRightIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12510
            ).isSupported
        ) {
            return
        }
        // setOperation reads showRightIcon to decide whether to realign the right icon, so hiding
        // it here also skips that realignment.
        showRightIcon = false
        rightIconView?.let { hideView(it) }
    }

    /**
     * 展现右边图标
     */
    private fun showRightIcon() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12503
            ).isSupported
        ) {
            return
        }
        showRightIcon = true
        rightIconView?.let { showView(it) }
    }

    /**
     * 展现右边文本
     */
    fun showRightText() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12507
            ).isSupported
        ) {
            return
        }
        showRightText = true
        // Unlike showOperationIcon this does not create the view, so rightTextView must already
        // exist from the rightText or showRightText attributes or an earlier setRightText.
        showView(rightTextView!!)
    }

    /**
     * 隐藏右边文本
     */
    fun hideRightText() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12538
            ).isSupported
        ) {
            return
        }
        showRightText = false
        rightTextView?.let { hideView(it) }
    }

    /**
     * 把 Right Icon 排到操作图标的左侧
     */
    private fun alignRightIconToOperation() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                12543
            ).isSupported
        ) {
            return
        }
        // Fresh params replace the old ones outright, dropping rightToRight so only rightToLeft on
        // the operation icon remains; size and margin repeat those of addRightIconView.
        val layoutParams: LayoutParams = LayoutParams(dpToPx(24), dpToPx(24))
        // 重新加载位置布局
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // Both views exist here: setOperation creates the operation icon first, and showRightIcon
        // is only true once addRightIconView has run.
        layoutParams.rightToLeft = operationIconView!!.id
        layoutParams.marginEnd = dpToPx(16)
        rightIconView!!.layoutParams = layoutParams
    }

    companion object {
        /**
         * One static field shared by every TitleBar instance and passed to every PatchProxy call;
         * JvmField exposes it to Java as a plain static field.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
