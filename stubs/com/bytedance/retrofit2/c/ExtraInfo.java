package com.bytedance.retrofit2.c;

import java.lang.annotation.*;

/** Stand-in for the Retrofit fork's ExtraInfo (request extra, ignored here) annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ExtraInfo {
}
