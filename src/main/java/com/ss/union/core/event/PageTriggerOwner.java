/*
 * Lets an Activity expose its current page trigger to PageTriggerResolver.
 */
package com.ss.union.core.event;

/**
 * @Description 页面触发Trigger数据拥有者
 */
public interface PageTriggerOwner {
    PageEventTrigger getTrigger();
}
