package com.bytedance.retrofit2.c;

import java.lang.annotation.*;

/** Stand-in for the Retrofit fork's GET (a = relative path) annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface h {
    String a() default "";
}
