/*
 * Network exception that carries an error code, a message and a cause.
 */
package com.ss.union.net.error;

public class CausedNetException extends NetException {
    public CausedNetException(int code, String message, Throwable throwable) {
        super(code, message, throwable);
    }
}
