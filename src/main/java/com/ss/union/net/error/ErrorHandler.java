/*
 * Callback that inspects a SimpleNetException and returns true to stop ErrorHandlerChain from
 * trying further handlers.
 */
package com.ss.union.net.error;

public interface ErrorHandler {
    boolean handle(SimpleNetException exception);
}
