package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the JS bridge SDK: names the call parameter a method parameter gets (a name, h required); "__all_params__" gets all. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface d_2 {
    String a();

    boolean h() default false;
}
