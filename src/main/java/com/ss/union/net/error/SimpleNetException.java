/*
 * Network exception built from a code and a message only, with no cause.
 */
package com.ss.union.net.error;

public class SimpleNetException extends NetException {
    public SimpleNetException(int code, String message) {
        super(code, message, null);
    }
}
