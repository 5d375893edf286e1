/*
 * Holds a title and content pair of strings, with equals, hashCode and toString written out by
 * hand. Each method first calls PatchProxy.proxy with the companion's changeQuickRedirect and
 * returns the proxied result when isSupported is true; otherwise it compares, hashes or prints the
 * two fields.
 */
package com.ss.union.model.detail

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class ExtraGameInfo(val title: String, val content: String){
    override fun equals(other: Any?): Boolean {
        // A null proxy result counts as unsupported, so the field comparison below runs.
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12219);
        return if (proxy?.isSupported == true) {
            proxy.result as Boolean;
        } else {
            when {
                (this === other) -> true;
                other !is ExtraGameInfo -> false;
                title != other.title -> false;
                content != other.content -> false;
                else -> true;
            };
        };
    }

    override fun hashCode(): Int {
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12218);
        return if (proxy?.isSupported == true) {
            proxy.result as Int;
        } else {
            var result: Int = title.hashCode();
            // Uses the same fields in the same order as equals, so equal objects hash equally;
            // e.g. title "a" (97) and content "b" (98) give 97*31+98 = 3105.
            result = (result * 31) + content.hashCode();
            result;
        };
    }

    override fun toString(): String {
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12221);
        return if (proxy?.isSupported == true) {
            proxy.result as String;
        } else {
            "ExtraGameInfo(title=${title}, content=${content})";
        };
    }

    companion object{
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
