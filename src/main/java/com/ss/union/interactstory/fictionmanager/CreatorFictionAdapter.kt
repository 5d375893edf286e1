/*
 * Lists a creator's fictions in a RecyclerView and sends taps back through one callback.
 * setFictions replaces the whole list and rebinds every row, and bind fills in the cover, the
 * title, three stat counters and a status line picked by fictionStatus(). Each holder sets its
 * four click listeners once, when it is created. At click time a listener reads the fiction that
 * the latest bind stored in the binding, so bind must run before any tap reaches clickAction.
 */
package com.ss.union.interactstory.fictionmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.ItemFictionManagerBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.utils.toTimestampDate
import com.ss.union.model.CreatorFiction

/**
 * clickAction receives the bound fiction, the ClickAction that names the tapped control, and the
 * holder's adapter position as read at the moment of the tap.
 */
class CreatorFictionAdapter(private val clickAction: (CreatorFiction, ClickAction, Int) -> Unit) :
    RecyclerView.Adapter<CreatorFictionAdapter.CreatorFictionViewHolder>() {
    private var fictions: List<CreatorFiction> = listOf()

    /**
     * The given list is stored as is, and notifyDataSetChanged rebinds every visible row with no
     * per-item diff.
     */
    fun setFictions(value: List<CreatorFiction>) {
        fictions = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatorFictionViewHolder {
        return CreatorFictionViewHolder(
            ItemFictionManagerBinding.inflate(parent.context.layoutInflater, parent, false),
            clickAction
        )
    }

    override fun onBindViewHolder(holder: CreatorFictionViewHolder, position: Int) {
        holder.bind(fictions[position])
    }

    override fun getItemCount(): Int = fictions.size

    class CreatorFictionViewHolder(
        viewBinding: ItemFictionManagerBinding,
        clickAction: (CreatorFiction, ClickAction, Int) -> Unit
    ) : BindingViewHolder<ItemFictionManagerBinding>(viewBinding) {

        init {
            // Each listener reads binding.creatorFiction when tapped instead of capturing an item,
            // so a recycled holder reports the fiction it shows now; before the first bind the
            // value is null and the tap is ignored.
            itemView.setAntiQuickClickListener {
                binding.creatorFiction?.let { creatorFiction ->
                    clickAction.invoke(creatorFiction, ClickAction.VIEW_DETAIL, adapterPosition)
                }
            }

            binding.btnVersionLog.setAntiQuickClickListener {
                binding.creatorFiction?.let { creatorFiction ->
                    clickAction.invoke(creatorFiction, ClickAction.VIEW_VERSION_RECORD, adapterPosition)
                }
            }

            binding.btnViewOnline.setAntiQuickClickListener {
                binding.creatorFiction?.let { creatorFiction ->
                    clickAction.invoke(creatorFiction, ClickAction.VIEW_ONLINE, adapterPosition)
                }
            }

            binding.btnViewDraft.setAntiQuickClickListener {
                binding.creatorFiction?.let { creatorFiction ->
                    clickAction.invoke(creatorFiction, ClickAction.VIEW_DRAFT, adapterPosition)
                }
            }
        }

        fun bind(creatorFiction: CreatorFiction) {
            itemView.tag = creatorFiction
            binding.creatorFiction = creatorFiction
            binding.ivCover.setImageURI(creatorFiction.pic)
            // The title uses the published fiction's name and falls back to the creator record's
            // own name.
            binding.tvTitle.text = creatorFiction.fiction?.name ?: creatorFiction.name

            creatorFiction.fiction?.let { fiction ->
                binding.tvCommentNum.text = CountUtils.formatCountAbbrev(itemView.context, (fiction.stat?.comments ?: 0).toLong(), false)
                binding.tvBarrageNum.text = CountUtils.formatCountAbbrev(itemView.context, (fiction.stat?.barrages ?: 0).toLong(), false)
                binding.tvFavoredNum.text = CountUtils.formatCountAbbrev(itemView.context, fiction.stat?.favorites ?: 0, false)
            } ?: run {
                binding.tvFavoredNum.text = "-"
                binding.tvCommentNum.text = "-"
                binding.tvBarrageNum.text = "-"
            }

            val res = itemView.resources
            // These defaults stay in place only if the status matches none of the branches below.
            var text = ""
            var iconRes = R.drawable.icon_fiction_status_online
            var timestamp = 0L
            when (creatorFiction.fictionStatus()) {
                CreatorFiction.Status.OFFLINE -> {
                    // An offline row hides both the online preview button and the date, though the
                    // date text is still written after the when.
                    binding.btnViewOnline.setGone()
                    binding.tvDate.setGone()
                    text = res.getString(R.string.is_creation_record_offline)
                    iconRes = R.drawable.icon_fiction_status_offline
                    timestamp = creatorFiction.updateAt // UnixTimestamp
                }
                CreatorFiction.Status.UNPUBLISHED -> {
                    // Visibility is set in every branch because holders are recycled, and a row
                    // that was offline before would otherwise keep its date and preview button
                    // hidden.
                    binding.tvDate.showView()
                    binding.btnViewOnline.setGone()
                    text = res.getString(
                        R.string.is_creation_draft_version_desc,
                        creatorFiction.editVersion
                    )
                    iconRes = R.drawable.icon_fiction_status_draft
                    timestamp = creatorFiction.updateAt // UnixTimestamp
                }
                CreatorFiction.Status.ONLINE -> {
                    binding.tvDate.showView()
                    binding.btnViewOnline.showView()
                    text = res.getString(
                        R.string.is_creation_online_version_desc,
                        creatorFiction.fiction?.version?.toInt() ?: 0
                    )
                    iconRes = R.drawable.icon_fiction_status_online
                    // An online row takes its date from the last publish time instead of updateAt,
                    // and uses 0 when that time is absent.
                    timestamp = creatorFiction.fiction?.lastPubAtUnixTimestamp ?: 0 // UnixTimestamp
                }
            }

            binding.iconStatus.setImageResource(iconRes)
            binding.tvStatus.text = text
            // Timestamps are Unix seconds, so they are multiplied by 1000 to get milliseconds
            // before formatting: 1,600,000,000 becomes 1,600,000,000,000, and a 0 timestamp is
            // still formatted rather than left blank.
            binding.tvDate.text = (timestamp * 1000).toTimestampDate(format = "yyyy-MM-dd HH:mm")
        }

    }

    /**
     * Names the tapped control, and each value carries a fixed route string.
     */
    enum class ClickAction(val route: String) {
        VIEW_VERSION_RECORD("record"),
        VIEW_ONLINE("preview_online"),
        VIEW_DRAFT("preview_unpublished"),
        VIEW_DETAIL("story")

    }
}
