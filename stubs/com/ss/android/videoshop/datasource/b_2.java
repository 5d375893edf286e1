package com.ss.android.videoshop.datasource;

import java.util.Map;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  builds the play-info request query of an entity. */
public class b_2 {
    public static String a(int type, com.ss.android.videoshop.d.b_2 entity, Map<String, String> params) {
        StringBuilder sb = new StringBuilder("video_id=").append(entity == null ? "" : entity.d())
                .append("&type=").append(type);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }
}
