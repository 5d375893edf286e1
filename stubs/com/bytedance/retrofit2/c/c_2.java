package com.bytedance.retrofit2.c;

import java.lang.annotation.*;

/** Stand-in for the Retrofit fork's DELETE annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface c_2 {
    String a() default "";
}
