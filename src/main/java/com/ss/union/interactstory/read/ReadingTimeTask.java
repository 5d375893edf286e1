/*
 * Records and reports one stretch of reading time for a chapter of a book when run. It reports the
 * page type and adds the raw milliseconds to the chapter's stored progress in AppContext. If at
 * least one whole second passed, it also reports the time in seconds and updates the play record,
 * passing onFinished along as the callback.
 */
package com.ss.union.interactstory.read;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;

public class ReadingTimeTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final long     durationMillis;
    private final int      type;
    private final long     bookId;
    private final long     chapterId;
    /**
     * Optional; it is null when the five-argument constructor is used.
     */
    private final Runnable onFinished;
    private final String   source;

    public ReadingTimeTask(long bookId, long chapterId, long durationMillis, int type,
            String source) {
        this(bookId, chapterId, durationMillis, type, source, null);
    }

    public ReadingTimeTask(long bookId, long chapterId, long durationMillis, int type,
            String source, Runnable onFinished) {

        this.durationMillis = durationMillis;
        this.type = type;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.onFinished = onFinished;
        this.source = source;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8756).isSupported) {
            return;
        }

        EventUtils.reportPlayerPageNum(bookId, type);
        recordReadDuration(durationMillis);
        // Integer division to whole seconds: 1999 ms gives 1, while 999 ms gives 0, which skips
        // both reports, so onFinished is never handed on.
        long duration = durationMillis / 1000;
        if (duration > 0) {
            EventUtils.reportPlayerTime(bookId, duration, source);
            reportReadDuration(duration, type, onFinished);
        }
    }

    private void recordReadDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 8757)
                .isSupported) {
            return;
        }

        // Read-then-write in milliseconds, not seconds: a stored 5000 plus a duration of 1500
        // becomes 6500.
        long prev = AppContext.getInstanceOrDefault().getProgress(chapterId, bookId);
        AppContext.getInstanceOrDefault().setProgress(chapterId, bookId, prev + duration);
    }

    private void reportReadDuration(long duration, int page, Runnable onFinished) {
        if (PatchProxy.proxy(new Object[]{duration, page, onFinished}, this, changeQuickRedirect,
                false, 8758).isSupported) {
            return;
        }

        ISUtils.updatePlayRecordWithCallback(chapterId, bookId, duration, page, onFinished);
    }
}
