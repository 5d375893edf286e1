package com.bytedance.retrofit2.c;

import java.lang.annotation.*;

/** Stand-in for the Retrofit fork's Path annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface x {
    String a();

    boolean b() default false;
}
