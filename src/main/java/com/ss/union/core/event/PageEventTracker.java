/*
 * Keeps one page's trigger chain: it reads the previous page's trigger from an Intent or saved
 * state, builds a new trigger linked back to it, names it from the PageEventSource, and reports
 * the page event when the source asks. handleIntent or restoreFromBundle must run before
 * getTrigger or reportPageEvent, since currentTrigger stays null until then.
 */
package com.ss.union.core.event;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * @Description 页面事件跟踪器
 */
public class PageEventTracker implements PageTriggerOwner {
    public static ChangeQuickRedirect quickRedirect;
    private PageEventTrigger currentTrigger;
    private PageEventTrigger incomingTrigger;
    private final PageEventSource pageSource;

    public PageEventTracker(PageEventSource pageSource) {
        this.pageSource = pageSource;
    }

    public void handleIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 243).isSupported) {
            // A missing extra leaves incomingTrigger null, so the new trigger has no previous
            // page.
            this.incomingTrigger = (PageEventTrigger) intent.getParcelableExtra("ss_page_trigger");
            createTrigger();
        }
    }

    public void restoreFromBundle(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 242).isSupported) {
            // A null bundle keeps whatever incomingTrigger an earlier handleIntent set.
            if (savedInstanceState != null) {
                this.incomingTrigger = (PageEventTrigger) savedInstanceState.getParcelable("ss_page_trigger");
            }
            createTrigger();
        }
    }

    private void createTrigger() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 245).isSupported) {
            // Each call makes a fresh UUID, so running both entry points yields two page
            // identities and can report twice.
            this.currentTrigger = PageEventTrigger.createNext(this.incomingTrigger);
            this.currentTrigger.setPageName(this.pageSource.getPageName());
            if (this.pageSource.uploadPageEvent()) {
                reportPageEvent();
            }
        }
    }

    public void reportPageEvent() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 244).isSupported) {
            PageEventReporter.reportEventWithTrigger(this.pageSource.getPageEventName(), this.pageSource.getCommonBundle(), this.currentTrigger);
        }
    }

    @Override
    public PageEventTrigger getTrigger() {
        return this.currentTrigger;
    }

    public PageEventTrigger getIncomingTrigger() {
        return this.incomingTrigger;
    }
}
