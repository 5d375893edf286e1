/*
 * Renders the home feed as a list of cards, each drawn by a holder chosen from the card's type
 * label. getItemViewType turns a card_type string into a CardType code, createCardHolder builds
 * and attaches the matching holder, and bindCard hands it the card at that position. The cards
 * list is the only data source. setCards replaces it with a full refresh, while appendCards adds
 * to the end and announces only the new range.
 */
package com.ss.union.interactstory.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.download.BaseDownloadAdapter
import com.ss.union.interactstory.home.viewholder.BaseCardHolder
import com.ss.union.interactstory.home.viewholder.BannerItemTypes
import com.ss.union.interactstory.home.viewholder.EmptyCardHolder
import com.ss.union.interactstory.home.viewholder.FragmentCardHolder
import com.ss.union.interactstory.home.viewholder.HomeVideoCollectViewHolder
import com.ss.union.interactstory.home.viewholder.MultiFictionCardHolder
import com.ss.union.interactstory.home.viewholder.MultiFictionCardViewHolder
import com.ss.union.interactstory.home.viewholder.PreviewCardHolder
import com.ss.union.interactstory.home.viewholder.RankingCardViewHolder
import com.ss.union.interactstory.home.viewholder.SimpleCardViewHolder
import com.ss.union.interactstory.home.viewholder.SingleVideoCardHolder
import com.ss.union.interactstory.home.viewholder.SuggestCardHolder
import com.ss.union.interactstory.home.viewholder.UpdateNoticeViewHolder
import com.ss.union.interactstory.home.viewholder.ViewMoreCardHolder
import com.ss.union.interactstory.home.viewholder.WebLinkCardHolder
import com.ss.union.model.home.Card

class HomeFeedAdapter(mContext: Context, mFragment: Fragment, mHomeFeedContext: CardConfig) : BaseDownloadAdapter<RecyclerView.ViewHolder>(){

    companion object

    private var context: Context = mContext
    private var fragment: Fragment = mFragment
    /**
     * Nullable in type but set from a non-null argument; createCardHolder and setCards both
     * dereference it with !!.
     */
    private var homeFeedContext: CardConfig? = mHomeFeedContext

    /**
     * Changed here only through setCards and appendCards, which also send the matching
     * notifications. Editing it directly leaves RecyclerView unaware of the change.
     */
    val cards = ArrayList<Card>()
    /**
     * Read-only view of the same list, not a copy.
     */
    val cardItems: List<Card?>
        get() = cards

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCardHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because createCardHolder only ever returns BaseCardHolder subclasses.
        bindCard(holder as BaseCardHolder, position)
    }

    /**
     * Labels are compared in a fixed order and the first match wins. A label matching none maps to
     * UNKNOWN, which createCardHolder turns into an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        val card_type = cards[position].card_type
        return if (card_type == CardType.SINGLE.label) {
            CardType.SINGLE.code
        } else if (card_type == CardType.SERIES.label){
            CardType.SERIES.code
        } else if (card_type == CardType.EVENT.label) {
            CardType.EVENT.code
        } else if (card_type == CardType.RANK.label) {
            CardType.RANK.code
        } else if (card_type == CardType.AN_LI.label) {
            CardType.AN_LI.code
        } else if (card_type == CardType.SERIES_VIDEO.label) {
            CardType.SERIES_VIDEO.code
        } else if (card_type == CardType.RECOMMENDATION.label) {
            CardType.RECOMMENDATION.code
        } else if (card_type == CardType.PREVIEW.label) {
            CardType.PREVIEW.code
        } else if (card_type == CardType.BANNER.label) {
            CardType.BANNER.code
        } else if (card_type == CardType.FOOTER.label) {
            CardType.FOOTER.code
        } else if (card_type == CardType.HOME_UPDATE.label) {
            CardType.HOME_UPDATE.code
        } else if (card_type == CardType.SINGLE_TITLE.label) {
            CardType.SINGLE_TITLE.code
        } else if (card_type == CardType.COMMON_FEED.label) {
            CardType.COMMON_FEED.code
        } else {
            CardType.UNKNOWN.code
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Any code without its own branch, UNKNOWN included, gets an EmptyCardHolder. Holders that
     * need the fragment's view lifecycle read viewLifecycleOwner here, so creation must happen
     * while the fragment's view exists.
     */
    fun createCardHolder(parent: ViewGroup, viewType: Int): BaseCardHolder {
        var cardViewHolder: BaseCardHolder
        if (viewType == CardType.SERIES.code) {
            cardViewHolder = MultiFictionCardHolder(context, parent)
        }  else if (viewType == CardType.EVENT.code) {
            cardViewHolder = WebLinkCardHolder(context, parent)
        }  else if (viewType == CardType.SERIES_VIDEO.code) {
            cardViewHolder = HomeVideoCollectViewHolder(context, parent, fragment.viewLifecycleOwner)
        }  else if (viewType == CardType.SINGLE.code) {
            cardViewHolder = SingleVideoCardHolder(context, parent, fragment.viewLifecycleOwner)
        }   else if (viewType == CardType.AN_LI.code) {
            cardViewHolder = SuggestCardHolder(context, parent)
        }   else if (viewType == CardType.RANK.code) {
            cardViewHolder = RankingCardViewHolder(fragment, context, parent)
        } else if (viewType == CardType.HOME_UPDATE.code) {
            cardViewHolder = UpdateNoticeViewHolder(context, parent)
        }  else if (viewType == CardType.FOOTER.code) {
            cardViewHolder = ViewMoreCardHolder(context, parent)
        } else if (viewType == CardType.PREVIEW.code) {
            cardViewHolder = PreviewCardHolder(context, parent)
        } else if (viewType == CardType.RECOMMENDATION.code) {
            cardViewHolder = MultiFictionCardViewHolder(context, parent, )
        } else if (viewType == CardType.BANNER.code) {
            cardViewHolder = BannerItemTypes(context, parent)
        } else if (viewType == CardType.SINGLE_TITLE.code) {
            cardViewHolder = SimpleCardViewHolder(context, parent)
        } else if (viewType == CardType.COMMON_FEED.code) {
            cardViewHolder = FragmentCardHolder(context, parent, fragment)
        } else {
            cardViewHolder  = EmptyCardHolder(context);
        }
        // Every holder, the empty one included, is attached with the shared card config before it
        // is returned, so attach always comes before the first bind.
        cardViewHolder.attach(context, parent, homeFeedContext!!)
        return cardViewHolder
    }

    fun bindCard(holder: BaseCardHolder, position: Int) {
        // The base adapter's binding runs first. Then the card is stored as the row's tag and
        // handed to the holder with its position.
        super.onBindViewHolder(holder, position)
        val cardData = cards[position]
        holder.itemView.setTag(cardData)
        holder.bind(cardData, position)
    }


    /**
     * A null or empty list leaves the feed empty instead of failing. notifyDataSetChanged redraws
     * every row because the old and new lists are not compared.
     */
    fun setCards(list: List<Card>?) {
        cards.clear()
        if (!list.isNullOrEmpty()) {
            cards.addAll(list)
        }
        ALog.i("change_home_skin", "通知Adapter数据更新，cateGoryType =${homeFeedContext!!.theme}")
        notifyDataSetChanged()
    }

    fun appendCards(list: List<Card>?) {
        if (!list.isNullOrEmpty()) {
            cards.addAll(list)
            // The start index is computed after adding: with 10 cards and 3 appended, the size is
            // 13, so rows 10 to 12 are announced. Null or empty input sends no notification.
            notifyItemRangeInserted(cards.size - list.size, list.size)
        }
    }
}
