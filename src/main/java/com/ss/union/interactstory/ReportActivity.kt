/*
 * Shows a report dialog for one item: the user picks a single reason from a grid, may type extra
 * text, and submits. The companion entry point makes sure a user is logged in, then opens a route
 * URL whose query carries the item type, item id and source. onCreate reads those values back from
 * the intent, and itemType then chooses both the reason list and the analytics type name.
 * ReportAdapter holds the selected index and calls back so the submit button becomes enabled, and
 * submitting sends the report through an Rx call whose observer shows a toast. Every method starts
 * with a PatchProxy guard that can take over its whole body.
 */
package com.ss.union.interactstory

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.i
import com.lihang.ShadowLayout
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.widget.KeyboardHelper
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.User
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginManager
import com.ss.union.user.callback.UserCallback

class ReportActivity : BaseActivity() {
    /**
     * Holds the entry point and the two analytics event names. changeQuickRedirect is passed to
     * every PatchProxy.proxy guard in this file, including those in the nested classes and
     * anonymous objects.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val POP_REPORT_SHOW = "pop_report_show"
        const val POP_REPORT_CLICK = "pop_report_click"

        @JvmStatic
        fun startActivity(context: Context, itemType: String, itemId: String, source: String) {
            // Guard pattern used throughout: the method's arguments and changeQuickRedirect go to
            // PatchProxy.proxy, and when the result reports isSupported the body is skipped;
            // value-returning methods return result.result instead.
            if (PatchProxy.proxy(
                    arrayOf(
                        context,
                        itemType,
                        itemId,
                        source
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    667
                ).isSupported
            ) return

            // A null current user means nobody is logged in, so a report cannot be filed yet.
            val user = AppContext.getInstance().currentUser

            // Reporting needs a logged-in user; otherwise log in first and open the page afterwards
            if (user != null) {
                openReportPage(context, itemType, itemId, source)
            } else {
                // The callback captures the original arguments so the page can open after a
                // successful login; onCancel is empty, so cancelling login leaves no report page
                // open.
                LoginManager.getInstance()
                    .loginWithCallback(context, source, object : UserCallback {
                        override fun onSuccess(user: User?) {
                            if (PatchProxy.proxy(
                                    arrayOf(user),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    665
                                ).isSupported
                            ) return
                            openReportPage(context, itemType, itemId, source)
                        }

                        override fun onCancel() {}
                    })
            }
        }

        /**
         * Builds the route that ReportActivity's readIntentParams later parses; the three query
         * keys must match the keys read there.
         */
        private fun openReportPage(
            context: Context,
            itemType: String,
            itemId: String,
            source: String
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        context,
                        itemType,
                        itemId,
                        source
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    668
                ).isSupported
            ) return
            // Example: itemType "POST", itemId "42", source "feed" yields
            // "//page/report?key_item_type=POST&key_item_id=42&source=feed".
            val url = Uri.parse("//page/report").buildUpon()
                .appendQueryParameter("key_item_type", itemType)
                .appendQueryParameter("key_item_id", itemId)
                .appendQueryParameter("source", source)
                .build()
            i.a(context, url.toString()).a()
        }
    }

    /**
     * Filled by readIntentParams; a missing extra becomes an empty string, not null.
     */
    private lateinit var itemType: String
    private lateinit var itemId: String
    private lateinit var source: String

    /**
     * All views are bound in initViews; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnClose: View
    private lateinit var reportLayout: ShadowLayout
    private lateinit var btnSubmit: View
    private lateinit var tvTitleQuestion: TextView
    private lateinit var etInput: EditText
    private lateinit var tvEtNum: TextView
    private lateinit var reportRecycler: RecyclerView
    /**
     * Assigned in setupRecycler; the submit listener and the adapter callback both read it, which
     * works because initViews runs setupRecycler synchronously in onCreate.
     */
    private lateinit var adapter: ReportAdapter

    /**
     * Each reason string is shown in the grid, sent to the server as the report type, and logged
     * as report_reason.
     */
    private val fictionReasons by lazy {
        listOf("侵权", "质量差", "违规/违法")
    }

    private val postReasons by lazy {
        listOf("不文明信息","违规/违法", "欺诈", "垃圾广告")
    }
    private val userReasons by lazy {
        listOf(
            "冒充他人",
            "不文明信息",
            "违规/违法",
            "欺诈"
        )
    }

    private val commentReasons by lazy {
        listOf(
            "不文明信息",
            "违规/违法",
            "欺诈",
            "垃圾广告",
            "作品无关/低质评论"
        )
    }

    /**
     * Reuses the same list as commentReasons rather than defining its own.
     */
    private val postCommentReasons by lazy {
        commentReasons
    }

    /**
     * The comment list plus one extra entry, so six reasons in total.
     */
    private val barrageReasons by lazy {
        commentReasons + "剧透"
    }

    /**
     * Read once, on first use, so a later rotation does not change the grid span, the landscape
     * sizing or the logged pop_type.
     */
    private val isPortrait by lazy { resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }

    private val keyboardHelper by lazy { KeyboardHelper() }

    /**
     * Order matters: intent params must be read before initViews and trackPopShow, because both
     * depend on itemType, and setContentView must precede initViews so findViewById can find the
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                690
            ).isSupported
        ) return
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        readIntentParams()
        setContentView(R.layout.is_activity_report)
        initViews()
        trackPopShow()
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onCreate", false)
    }

    private fun readIntentParams() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 707).isSupported) return
        // An empty itemType falls through to the else branches in reasons and getReportTypeName.
        itemType = IntentParams.getStringParam(intent, "key_item_type", "")
        itemId = IntentParams.getStringParam(intent, "key_item_id", "")
        source = IntentParams.getStringParam(intent, "source", "")
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 687).isSupported) return
        btnClose = findViewById(R.id.btn_close)!!
        reportLayout = findViewById(R.id.report_layout)!!
        btnSubmit = findViewById(R.id.btn_submit)!!
        tvTitleQuestion = findViewById(R.id.tv_title_question)!!
        etInput = findViewById(R.id.et_input)!!
        tvEtNum = findViewById(R.id.tv_et_num)!!
        reportRecycler = findViewById(R.id.report_recycler)!!

        setupTitle()

        setupListeners()

        setupRecycler()
    }

    /**
     * Chooses the reason list from itemType; an unknown or empty type falls back to the user list.
     * Example: "BARRAGE" gives six reasons, "FICTION" three.
     */
    private val reasons: List<String>
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 718)
            if (result.isSupported) return result.result as List<String>
            val supportReasons = when (itemType) {
                "FICTION" -> fictionReasons
                "POST" -> postReasons
                "USER" -> userReasons
                "COMMENT" -> commentReasons
                "POST_COMMENT" -> postCommentReasons
                "BARRAGE" -> barrageReasons
                else -> userReasons
            }
            return supportReasons
        }

    private fun setupRecycler() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 702).isSupported) return
        // Two columns in portrait, three in landscape; the six barrage reasons take three rows in
        // portrait and two in landscape.
        val span = if (isPortrait) 2 else 3
        reportRecycler.layoutManager = GridLayoutManager(this, span)
        reportRecycler.isNestedScrollingEnabled = false

        // The lambda gets the clicked position; the adapter sets selectedIndex before calling it,
        // so getSelectedReason already returns the new pick. Nothing here disables submit again
        // after a reason is chosen.
        adapter = ReportAdapter(reasons, this) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 675).isSupported) return@ReportAdapter
            trackClick("report_reason", adapter.getSelectedReason())
            btnSubmit.isEnabled = true
        }

        reportRecycler.adapter = adapter
    }

    private fun setupTitle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 712).isSupported) return
        val sb = SpannableStringBuilder("* 请选择问题类型")
        val color = ContextCompat.getColor(this, R.color.is_color_ffa10a)
        // Only the leading asterisk is colored
        sb.setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTitleQuestion.text = sb
    }

    private fun setupListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 697).isSupported) return
        // In landscape the dialog gets a fixed, centered size
        if (!isPortrait) {
            // Assumes reportLayout sits in a FrameLayout; any other parent makes this cast throw
            // ClassCastException.
            val lp = reportLayout.layoutParams as FrameLayout.LayoutParams
            lp.width = 525.dpToPx()
            lp.height = 322.dpToPx()
            lp.gravity = Gravity.CENTER
            reportLayout.setCornerRadius(8.dpToPx())
        }

        // Initial counter text, before any text is typed.
        tvEtNum.text = "0/200"

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 670).isSupported) return
                // Updates the counter only; it shows the current length (null counts as 0, so 15
                // chars gives "15/200") and does not cap the input.
                tvEtNum.text = "${s?.length ?: 0}/200"
            }
        })

        btnClose.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 671).isSupported) return@setOnClickListener
            trackClick("close", null)
            finish()
        }

        btnSubmit.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 672).isSupported) return@setOnClickListener
            // If no reason is selected, an empty string is sent as the report type.
            val selected = adapter.getSelectedReason() ?: ""
            // Surrounding whitespace is trimmed off the text before it is sent.
            val content = etInput.text.toString().trim()
            submitReport(selected, content)
        }

        // Tapping outside the dialog hides the soft keyboard, but only when it is currently shown.
        findViewById<View>(R.id.root_view)!!.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 673).isSupported) return@setOnClickListener
            if (KeyboardUtils.isKeyboardVisible(this)) {
                KeyboardUtils.hideKeyboardForView(this, etInput)
            }
        }

        // Move the dialog up while the soft keyboard is shown
        keyboardHelper.attachSoftInput(reportLayout, object : KeyboardHelper.ISoftInputChanged {
            // When the keyboard appears, logs a "question" click and shifts the dialog up by
            // moveHeight; when it hides, the offset resets to 0.
            override fun onChanged(visible: Boolean, keyboardHeight: Int, moveHeight: Int) {
                if (PatchProxy.proxy(
                        arrayOf(visible, keyboardHeight, moveHeight),
                        this,
                        changeQuickRedirect,
                        false,
                        674
                    ).isSupported
                ) return
                if (visible) {
                    trackClick("question", null)
                    reportLayout.translationY -= moveHeight
                } else {
                    reportLayout.translationY = 0f
                }
            }
        })
    }

    /**
     * The close event is logged after super.onBackPressed has already started finishing the
     * activity.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 701).isSupported) return
        super.onBackPressed()
        trackClick("close", null)
    }

    /**
     * Logs confirm and closes the screen before starting the request, so the result is reported
     * only through ReportSuccessCallback's toasts, not through this activity.
     */
    private fun submitReport(type: String, content: String) {
        if (PatchProxy.proxy(arrayOf(type, content), this, changeQuickRedirect, false, 720).isSupported) return
        trackClick("confirm", null)
        finish()
        ISInterfaceProvider.getInterface().report(itemType, itemId, type, content)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ReportSuccessCallback())
    }

    /**
     * Observer for the report request. Its toasts use the application context, so they can still
     * appear after the activity has finished.
     */
    class ReportSuccessCallback : ResponseObserver<ISResponse<Any>>() {
        override fun onFail(e: NetException) {
            if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 685).isSupported) return

            // Shows the server's error message when there is one, otherwise a fixed fallback
            // message.
            if (TextUtils.isEmpty(e.errorMessage)) {
                ToastUtils.show(AppContextHolder.getApplication(), "举报失败，请稍后再试～")
            } else {
                ToastUtils.show(AppContextHolder.getApplication(), e.errorMessage)
            }
        }

        override fun onSuccess(response: ISResponse<Any>) {
            if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 684).isSupported) return

            ToastUtils.show(AppContextHolder.getApplication(), "举报成功！感谢反馈")
        }
    }

    /**
     * Every close path goes through here, so the exit always fades out and no enter animation is
     * set (0).
     */
    override fun finish() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 719).isSupported) return
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    /**
     * Maps itemType to the report_type analytics value; unlike reasons, an unknown type gives ""
     * here instead of the user mapping.
     */
    private fun getReportTypeName(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 694)
        if (result.isSupported) return result.result as String
        return when (itemType) {
            "FICTION" -> "fiction"
            "POST" -> "post"
            "USER" -> "user"
            "COMMENT" -> "comment"
            "POST_COMMENT" -> "post_comment"
            "BARRAGE" -> "bulletscreen"
            else -> ""
        }
    }

    /**
     * pop_type follows the cached orientation: "vertical" in portrait, "horizontal" otherwise.
     */
    private fun getPopType(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 692)
        if (result.isSupported) return result.result as String
        return if (isPortrait) "vertical" else "horizontal"
    }

    /**
     * Sent once from onCreate, with the same four base fields that trackClick also uses.
     */
    private fun trackPopShow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 689).isSupported) return
        val params = Bundle().apply {
            putString("source", source)
            putString("report_type", getReportTypeName())
            putString("report_id", itemId)
            putString("pop_type", getPopType())
        }
        EventUtils.reportBundle(POP_REPORT_SHOW, params)
    }

    /**
     * reportReason is non-null only for reason picks; close, confirm and question clicks pass
     * null.
     */
    private fun trackClick(buttonName: String, reportReason: String?) {
        if (PatchProxy.proxy(
                arrayOf(buttonName, reportReason),
                this,
                changeQuickRedirect,
                false,
                710
            ).isSupported
        ) return
        val params = Bundle().apply {
            putString("source", source)
            putString("report_type", getReportTypeName())
            putString("report_id", itemId)
            putString("pop_type", getPopType())
            putString("button_name", buttonName)
            putString("report_reason", reportReason)
        }
        EventUtils.reportBundle(POP_REPORT_CLICK, params)
    }

    /**
     * Binds the item's text view once, at creation; the layout must contain tvItem or the !!
     * throws.
     */
    class ReportItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<TextView>(R.id.tvItem)!!
    }

    /**
     * Single-selection list of reasons; the Activity reads the selection back through
     * getSelectedReason.
     */
    class ReportAdapter(
        private val reasons: List<String>,
        private val context: Context,
        private val onItemClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means nothing is selected yet, and getSelectedReason then returns null.
         */
        var selectedIndex = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val result = PatchProxy.proxy(
                arrayOf(
                    parent,
                    viewType
                ), this, changeQuickRedirect, false, 663
            )
            if (result.isSupported) return result.result as RecyclerView.ViewHolder
            val view = LayoutInflater.from(context)
                .inflate(R.layout.is_activity_report_item, parent, false)
            return ReportItemHolder(view)
        }

        override fun getItemCount(): Int {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                662
            )
            if (result.isSupported) return result.result as Int
            return reasons.size
        }

        /**
         * Returns null for any index outside 0 until itemCount, so the -1 start value gives null.
         */
        fun getSelectedReason(): String? {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                661
            )
            if (result.isSupported) return result.result as String?
            return if (selectedIndex in 0 until itemCount) {
                reasons[selectedIndex]
            } else null
        }

        /**
         * Each bind marks only the selected position. A click stores the bound position, redraws
         * every row so the old pick loses its selected state, and then notifies the activity.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf(holder, position),
                    this,
                    changeQuickRedirect,
                    false,
                    664
                ).isSupported
            ) return
            val holder = holder as ReportItemHolder
            holder.textView.isSelected = (selectedIndex == position)
            holder.textView.text = reasons[position]
            holder.textView.setOnClickListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 660).isSupported) return@setOnClickListener
                selectedIndex = position
                notifyDataSetChanged()
                onItemClick(position)
            }
        }
    }

    /**
     * Wraps super.onResume in begin and end trace calls under this class name.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 714).isSupported) return
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 691).isSupported) return
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onStart", false)
    }

    /**
     * Records a trace start for the focus change before calling super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(hasFocus),
                this,
                changeQuickRedirect,
                false,
                711
            ).isSupported
        ) return
        ActivityAgent.onTrace("com.ss.union.interactstory.ReportActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
