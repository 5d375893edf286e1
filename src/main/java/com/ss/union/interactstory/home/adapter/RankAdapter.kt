/*
 * Shows the top entries of a ranking card: up to four fictions, each with a cover, name,
 * description, rank badge and video tag. A click records tracking and analytics, then opens the
 * fiction's detail page. The tag sent with the click comes from HomeFeedViewModel, which the init
 * block observes through the grandparent fragment, so it follows type changes made elsewhere on
 * the home page.
 */
package com.ss.union.interactstory.home.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.RankCardListItemBinding
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.home.HomeFeedViewModel
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.core.Fiction

class RankAdapter(
    private val context: Context,
    fragment: Fragment,
    private val fictions: ArrayList<Fiction?>,
    private val categoryType: String,
    private val tabIndex: Int
) : RecyclerView.Adapter<RankViewHolder>() {
    /**
     * Caps the rows at four even when more fictions are supplied, which matches the four rank
     * badges chosen below.
     */
    private val maxItemCount = 4
    /**
     * Stays empty until the view model emits. A null emission is stored as null and reported as an
     * empty string.
     */
    private var currentTag: String? = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = RankCardListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RankViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Example: 7 fictions give 4 rows, 2 give 2, and none gives 0.
        return Math.min(fictions.size, maxItemCount)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val fiction = fictions[position]
        // A null slot still counts as a row, but its views are not touched here.
        if (fiction != null) {
            val binding = holder.binding

            // An animated picture is preferred over the static one. Passing the old controller
            // lets the view swap the request in place.
            val config = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
            if (!TextUtils.isEmpty(fiction.animatedPic)) {
                config.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.animatedPic))
            } else {
                config.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.pic))
            }

            binding.imageView.controller = (config.setOldController(binding.imageView.controller).build())
            binding.nameText.text = fiction.name
            binding.descText.text = fiction.desc

            // Positions 0 to 2 get the first three badges; position 3, the last one getItemCount
            // allows, gets the fourth.
            val rankResId: Int = when (position) {
                0 -> R.drawable.is_home_rank_card_top1
                1 -> R.drawable.is_home_rank_card_top2
                2 -> R.drawable.is_home_rank_card_top3
                else -> R.drawable.is_home_rank_card_top4
            }
            binding.rankNumImage.setImageResource(rankResId)

            // The listener captures the bind-time position, so the reported rank is position + 1;
            // for example, the third row reports rank 3. The context is cast to Activity, so the
            // adapter must be built with an Activity context.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HomepageTracker.trackCardDetail(
                        fiction,
                        tabIndex,
                        position,
                        "rank",
                        categoryType,
                        false
                    )
                    ISUtils.openFictionDetailFromActivity(
                        context as Activity,
                        fiction,
                        "homepage"
                    )
                    val rank = position + 1
                    val fictionId = fiction.getId()
                    val fictionType: String? = fiction.getType()
                    HomeAnalytics.reportRankCardClick(
                        "storyclick",
                        "",
                        rank,
                        fictionId,
                        fictionType,
                        categoryType,
                        currentTag ?: ""
                    )
                }
            })

            if (fiction.isVideo) {
                binding.tagText.visibility = View.VISIBLE
            } else {
                binding.tagText.visibility = View.GONE
            }
            holder.itemView.tag = fiction
        }
    }

    init {
        // Both parent checks must pass, or no observer is added and currentTag stays empty. The
        // view model is scoped to the grandparent, so fragments under it share one instance. The
        // observer stops with this fragment's lifecycle.
        if (fragment.parentFragment != null) {
            if (fragment.requireParentFragment().parentFragment != null) {
                val homeFeedViewModel: HomeFeedViewModel = ViewModelProvider(fragment.requireParentFragment().requireParentFragment()).get<HomeFeedViewModel>(
                    HomeFeedViewModel::class.java
                )
                homeFeedViewModel.typeData.observe(fragment, object : Observer<String> {
                    override fun onChanged(s: String?) {
                        setCurrentTag(s)
                    }

                    fun setCurrentTag(s: String?) {
                        currentTag = s
                    }
                } as Observer<in String?>)
            }
        }
    }
}
