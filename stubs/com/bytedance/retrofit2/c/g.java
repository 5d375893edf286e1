package com.bytedance.retrofit2.c;

import java.lang.annotation.*;

/** Stand-in for the Retrofit fork's FormUrlEncoded annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g {
}
