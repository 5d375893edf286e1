/*
 * Implements the e_2.b_2 hook for requests. Common parameters are added through v.a and
 * initialization calls x.a(). The remaining callbacks do nothing, return the url unchanged, or
 * return null.
 */
package com.bytedance.zpf.adnetlibrary2;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.ttnet.e.b_2;
import com.ss.android.common.applog.v;
import com.ss.android.common.applog.x;

import java.util.Map;

public class DefaultApiProcessHook implements e_2.b_2<b_2> {

    @Override
    public String addCommonParams(String assembleUrl, boolean isAddCommonParams) {
        return v.a(assembleUrl, isAddCommonParams);
    }

    @Override
    public String addRequestVertifyParams(String url, boolean hasAppend, Object... args){
        return url;
    }

    /**
     * Returns null for every level, so callers get no parameter map from this hook.
     */
    @Override
    public Map<String, String> getCommonParamsByLevel(int level){
        return null;
    }

    @Override
    public void onTryInit() {
        x.a();
    }

    @Override
    public void handleApiError(String assembleUrl, Throwable e, long headerSize, b_2 networkObject){

    }

    @Override
    public void handleApiOk(String assembleUrl, long headerSize, b_2 networkObject){
    }

	public void putCommonParams(Map<String, String> commonParams,
			boolean post) {
		v.a(commonParams, post);
	}
}
