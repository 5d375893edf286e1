/*
 * Declares four call methods in the retrofit2 service-interface style: each parameter is bound by
 * its annotation, and the returned com.bytedance.retrofit2.b_2 call is executed by whoever invokes
 * the method. All four share extraFlag, url, headers and useBdAccountCookies. They differ in what
 * carries the payload and in the result type of the call.
 */
package com.ss.union.net.interactstory;

import com.bytedance.retrofit2.c.ag;
import com.bytedance.retrofit2.c.f;
import com.bytedance.retrofit2.c.l;
import com.bytedance.retrofit2.c.o;
import com.bytedance.retrofit2.c.t;
import com.bytedance.retrofit2.e.g;

import java.util.List;
import java.util.Map;

public interface ICommonApi {

    /**
     * Takes no body, and the call yields a String.
     */
    @com.bytedance.retrofit2.c.h
    com.bytedance.retrofit2.b_2<String> get(@o int extraFlag,
                                            @ag String url, @l List<com.bytedance.retrofit2.b.b_2> headers,
                                            @com.bytedance.retrofit2.c.a_2 boolean useBdAccountCookies);

    /**
     * Several types share the simple name b_2 across packages, so each is written fully qualified.
     * The dotted run across several lines is one annotation, com.bytedance.retrofit2.c.b_2,
     * followed by the parameter type com.bytedance.retrofit2.e.h, because Java allows whitespace
     * around dots.
     */
    @t
    com.bytedance.retrofit2.b_2<String> postData(@o int extraFlag,
                                                 @ag String url,
                                                 @com
                                                         .bytedance
                                                         .retrofit2
                                                         .c
                                                         .b_2 com
                                                         .bytedance
                                                         .retrofit2
                                                         .e
                                                         .h body,
                                                 @l List<com.bytedance.retrofit2.b.b_2> headers,
                                                 @com.bytedance.retrofit2.c.a_2 boolean useBdAccountCookies);

    /**
     * Takes the same parameters as postData; only the result type of the call differs, g instead
     * of String.
     */
    @t
    com.bytedance.retrofit2.b_2<g> postDataStream(@o int extraFlag,
                                                  @ag String url,
                                                  @com
                                                          .bytedance
                                                          .retrofit2
                                                          .c
                                                          .b_2 com
                                                          .bytedance
                                                          .retrofit2
                                                          .e
                                                          .h body,
                                                  @l List<com.bytedance.retrofit2.b.b_2> headers,
                                                  @com.bytedance.retrofit2.c.a_2 boolean useBdAccountCookies);


    /**
     * Sends the fields map, annotated with a = true, in place of a body object, and carries one
     * more method annotation than postData.
     */
    @com.bytedance.retrofit2.c.g
    @t
    com.bytedance.retrofit2.b_2<String> postForm(@o int extraFlag,
                                                 @ag String url, @f(a = true) Map<String, String> fields,
                                                 @l List<com.bytedance.retrofit2.b.b_2> headers,
                                                 @com.bytedance.retrofit2.c.a_2 boolean useBdAccountCookies);
}
