// Stand-in for the easy-event SDK's annotation: the event name of a reporter method.
package com.bytedance.ad.easyevent.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    String a();
}
