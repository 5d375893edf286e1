package com.bytedance.ttnet;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.c.ExtraInfo;
import com.bytedance.retrofit2.c.PartMap;
import com.bytedance.retrofit2.c.QueryMap;
import com.bytedance.retrofit2.c.ag;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.c.f;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.c.h;
import com.bytedance.retrofit2.c.l;
import com.bytedance.retrofit2.c.o;
import com.bytedance.retrofit2.c.t;

import java.util.List;
import java.util.Map;

/** Stand-in for TTNet's generic api: GET, form POST and multipart POST to any url of a host. */
public interface INetworkApi {
    @h
    b_2<String> doGet(@a_2 boolean addCommonParams, @o int maxLength, @ag String url,
                      @QueryMap Map<String, String> query, @l List<com.bytedance.retrofit2.b.b_2> headers,
                      @ExtraInfo Object extraInfo);

    @g
    @t
    b_2<String> doPost(@o int maxLength, @ag String url, @QueryMap Map<String, String> query,
                       @f Map<String, String> fields, @l List<com.bytedance.retrofit2.b.b_2> headers,
                       @ExtraInfo Object extraInfo);

    @t
    b_2<String> postMultiPart(@o int maxLength, @ag String url, @QueryMap Map<String, String> query,
                              @PartMap Map<String, ?> parts, @l List<com.bytedance.retrofit2.b.b_2> headers);
}
