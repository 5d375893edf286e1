// Stand-in for the easy-event SDK's annotation: the param name of a reporter argument.
package com.bytedance.ad.easyevent.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface c_2 {
    String a();
}
