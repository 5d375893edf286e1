/*
 * Reports analytics events for the creator data page. Each method fills a Bundle with the
 * creator's current login and author state, the tab name and any event-specific fields, then
 * passes it with an optional page trigger to PageEventReporter. The three events differ only in
 * name and in how many extra fields they carry.
 */
package com.ss.union.interactstory.creator.data

import android.os.Bundle
import com.ss.union.core.event.PageEventReporter
import com.ss.union.core.event.PageEventTrigger
import com.ss.union.interactstory.creator.CreatorIdentity

object DataEventTracker {
  fun trackDataPageShow(tabName: String, pageTrigger: PageEventTrigger?) {
    val bundle = Bundle().apply {
      // Login and author state are read from CreatorIdentity on every call, so each event carries
      // the state at the moment it fires.
      putString("account_state", CreatorIdentity.getLoginType())
      putString("author_state", CreatorIdentity.getAuthorType())
      putString("tab_name", tabName)
    }
    PageEventReporter.reportEventWithTrigger(
      "datapage_show", bundle, pageTrigger
    )
  }

  fun trackItemsShow(
    sortType: String,
    elementName: String,
    busId: String,
    tabName: String,
    pageTrigger: PageEventTrigger?
  ) {
    // Carries the same fields as datapage_show plus sort type, element name and bus id.
    PageEventReporter.reportEventWithTrigger(
      "datapage_items_show", Bundle().apply {
        putString("account_state", CreatorIdentity.getLoginType())
        putString("author_state", CreatorIdentity.getAuthorType())
        putString("tab_name", tabName)
        putString("sort_type", sortType)
        putString("element_name", elementName)
        putString("bus_id", busId)
      }, pageTrigger
    )
  }

  fun trackItemsClick(
    sortType: String,
    elementName: String,
    busId: String,
    tabName: String,
    elementAction: String,
    pageTrigger: PageEventTrigger?,
  ) {
    // Same fields as trackItemsShow plus element_action, which tells apart kinds of click on the
    // same element.
    PageEventReporter.reportEventWithTrigger(
      "datapage_items_click", Bundle().apply {
        putString("account_state", CreatorIdentity.getLoginType())
        putString("author_state", CreatorIdentity.getAuthorType())
        putString("tab_name", tabName)
        putString("sort_type", sortType)
        putString("element_name", elementName)
        putString("bus_id", busId)
        putString("element_action", elementAction)
      }, pageTrigger
    )
  }
}
