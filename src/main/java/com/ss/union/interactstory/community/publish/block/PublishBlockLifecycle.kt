/*
 * Lifecycle callbacks for publish-screen blocks: create, start and stop.
 */
package com.ss.union.interactstory.community.publish.block

interface PublishBlockLifecycle {
    fun onCreate()

    fun onStart()

    fun onStop()
}
