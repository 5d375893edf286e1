/*
 * Shows a centered dialog that lists ranking rules, each with a name and its rule text. The
 * constructor inflates the layout, connects the RecyclerView to the inner adapter and sets up the
 * close button. onCreate then gives the rule section to the adapter and, once the scroll view has
 * been laid out, adds shadows and spacing if the content reached its maximum height. The adapter
 * reads rows from the section's rule list, and the inner view holder fills the two text views of
 * each row.
 */
package com.ss.union.interactstory.ranking.view.header

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creator.RuleItem
import com.ss.union.interactstory.creator.RuleSection
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.ui.ISMaxHeightScrollView
import com.ss.union.interactstory.utils.EventUtils

//热榜规则弹窗
class RankRuleDialog(context: Context, mRankRule: RuleSection) :
    Dialog(context) {

    //排行规则
    private val rankRule = mRankRule

    private lateinit var titleView: TextView
    private lateinit var scrollView: ISMaxHeightScrollView
    private lateinit var topShadow: View
    private lateinit var bottomShadow: View
    private lateinit var iKnowButton: TextView

    private lateinit var contentRecycler: RecyclerView
    private lateinit var adapter: RankRuleAdapter

    /**
     * Views are looked up right after setContentView, and the !! makes construction throw if any
     * id is missing from the layout.
     */
    init {
        setContentView(R.layout.is_dialog_rank_rule)
        titleView = findViewById(R.id.tv_title)!!
        scrollView = findViewById(R.id.scrollview)!!
        topShadow = findViewById(R.id.view_top_shadow)!!
        bottomShadow = findViewById(R.id.view_bottom_shadow)!!
        iKnowButton = findViewById(R.id.btn_iknow)!!
        contentRecycler = findViewById(R.id.content_rv)!!

        adapter = RankRuleAdapter()
        contentRecycler.layoutManager = LinearLayoutManager(context)
        contentRecycler.adapter = adapter

        // WRAP_CONTENT on both axes with CENTER gravity lets the window take the size of its
        // layout and sit in the middle of the screen.
        window?.attributes?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        // Dismisses first, then reports "pop_rule_click" with element_name set to "close".
        iKnowButton.setOnClickListener {
            dismiss()
            val bundle = Bundle()
            bundle.putString("element_name", "close")
            EventUtils.reportBundle("pop_rule_click", bundle)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // post delays the check until after the pending layout pass, when scrollView.height holds
        // its measured size rather than 0.
        scrollView.post(object : Runnable {
            override fun run() {
                //布局刷新完成，可获取最终高度
                if (scrollView.height == 300.dpToPx()) {
                    //说明是最大高度
                    (scrollView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 16.dpToPx()
                    // Both shadows become visible only when the height equals exactly 300dp in
                    // pixels, the maximum height; shorter content leaves them as the layout sets
                    // them.
                    topShadow.visibility = View.VISIBLE
                    bottomShadow.visibility = View.VISIBLE
                    // Adds 5dp of top padding to the title only in the maximum-height case.
                    titleView.setPadding(0, 5.dpToPx(), 0, 0)
                }
            }
        })

        // The rule reaches the adapter only here, so getItemCount returns 0 until onCreate has
        // run.
        adapter.setRule(rankRule)
    }

    /**
     * Holds one RuleSection, and each position maps to the same index in its rule list.
     */
    inner class RankRuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rule: RuleSection? = null

        fun setRule(rule: RuleSection) {
            this.rule = rule
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RankRuleViewHolder(parent.context, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankRuleViewHolder) {
                // If the section or its list is null, the holder is left with whatever it showed
                // before.
                val rule = this.rule?.getRuleList()?.get(position) ?: return
                holder.bind(rule)
            }
        }

        override fun getItemCount(): Int {
            // A null section or a null list gives zero rows, so the list is empty instead of
            // failing.
            return rule?.getRuleList()?.size ?: 0
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches item views itself.
     */
    inner class RankRuleViewHolder(mContext: Context, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.is_item_rank_rule, parent, false)
        ) {
        private val nameView: TextView = itemView.findViewById(R.id.name)!!
        private val ruleView: TextView = itemView.findViewById(R.id.rule)!!

        fun bind(rule: RuleItem) {
            nameView.text = rule.getRankName()
            ruleView.text = rule.getRule()
        }
    }

}
