/*
 * Declares three requests that each return a Call of String and take their target path per call
 * through the Url parameter. They are a POST sending a prebuilt body, a form-encoded POST built
 * from a field map, and a GET.
 */
package com.ss.union.interactstory.http;

import d.f.r.Call;
import d.f.r.a0.b_2;
import d.f.r.b0.Body;
import d.f.r.b0.FieldMap;
import d.f.r.b0.FormUrlEncoded;
import d.f.r.b0.GET;
import d.f.r.b0.POST;
import d.f.r.b0.Url;
import d.f.r.b0.a_2;
import d.f.r.b0.l;
import d.f.r.b0.n;
import d.f.r.d0.h_2;

import java.util.List;
import java.util.Map;

public interface ICommonApi {

    @POST
    Call<String> postData(@n int type, @Url String path, @Body h_2 body, @l List<b_2> query,
                          @a_2 boolean cache);

    @FormUrlEncoded
    @POST
    Call<String> postForm(@n int type, @Url String path, @FieldMap(encode = true) Map<String, String> commonParams, @l List<b_2> query, @a_2 boolean cache);

    @GET
    Call<String> get(@n int type, @Url String path, @l List<b_2> query, @a_2 boolean cache);
}
