/*
 * Process-wide chain of ErrorHandlers. Handlers are registered with addHandler, and handle offers
 * an exception to each of them in registration order until one claims it. Every method first calls
 * PatchProxy.proxy with quickRedirect; when the result reports isSupported, that result is
 * returned instead of running the body.
 */
package com.ss.union.net.error;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerChain implements ErrorHandler {
    public static ChangeQuickRedirect quickRedirect;

    private final List<ErrorHandler> handlers = new ArrayList<>(2);

    /**
     * Marked volatile so that the double-checked locking in getInstance does not hand another
     * thread a partly constructed chain.
     */
    private static volatile ErrorHandlerChain instance;

    private ErrorHandlerChain() {
    }

    public static ErrorHandlerChain getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 12403);
        if (result.isSupported) {
            return (ErrorHandlerChain) result.result;
        }
        if (instance == null) {
            synchronized (ErrorHandlerChain.class) {
                if (instance == null) {
                    instance = new ErrorHandlerChain();
                }
            }
        }
        return instance;
    }

    public void addHandler(ErrorHandler handler) {
        if (PatchProxy.proxy(new Object[]{handler}, this, quickRedirect, false, 12401).isSupported) {
            return;
        }
        handlers.add(handler);
    }

    @Override
    public boolean handle(SimpleNetException exception) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exception}, this, quickRedirect, false, 12402);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Stops at the first handler that returns true. With no handlers, or when none claims the
        // exception, the result is false.
        for (ErrorHandler handler : handlers) {
            if (handler.handle(exception)) {
                return true;
            }
        }
        return false;
    }
}
