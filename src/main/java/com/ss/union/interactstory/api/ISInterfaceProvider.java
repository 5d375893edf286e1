/*
 * Hands out the network API: each call to getInterface asks ServiceFactory to create an
 * ISInterface implementation.
 */
package com.ss.union.interactstory.api;

import com.ss.union.interactstory.ISInterface;
import com.ss.union.net.ServiceFactory;

public class ISInterfaceProvider {

    @SuppressWarnings("unused")
    private static final String TAG = ISInterfaceProvider.class.getSimpleName();

    public static ISInterface getInterface() {
        return ServiceFactory.create(ISInterface.class);
    }
}
