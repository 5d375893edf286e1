/*
 * Lets one object stand for several publish blocks: each lifecycle call is forwarded to every
 * block registered through addProducer() or +=. The HashSet ignores a block added twice, and it
 * fixes no order among the blocks.
 */
package com.ss.union.interactstory.community.publish

import com.ss.union.interactstory.community.publish.block.PublishBlockLifecycle

class ProducerGroup : PublishBlockLifecycle {
    private val producers = HashSet<PublishBlockLifecycle>()

    override fun onCreate() {
        for (p in producers) {
            p.onCreate()
        }
    }

    override fun onStart() {
        for (p in producers) {
            p.onStart()
        }
    }

    override fun onStop() {
        for (p in producers) {
            p.onStop()
        }
    }

    fun addProducer(producer: PublishBlockLifecycle) {
        producers.add(producer)
    }

    operator fun plusAssign(producer: PublishBlockLifecycle) = addProducer(producer)

}
