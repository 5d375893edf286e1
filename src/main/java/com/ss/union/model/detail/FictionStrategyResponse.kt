/*
 * Models a strategy response: a nullable Fiction plus a nullable list of FictionStrategy entries,
 * each with content, a plot node id and a title, mapped from JSON keys by @SerializedName. Both
 * classes override equals, hashCode and toString in the same shape. Each override first asks
 * PatchProxy.proxy, passing the class's own changeQuickRedirect and a method-specific integer. It
 * returns that result when isSupported is true and otherwise runs field-by-field logic. The outer
 * equals and hashCode reach into the list, so they depend on the nested class's versions.
 */
package com.ss.union.model.detail

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

/**
 * 游戏攻略实体类
 */
data class FictionStrategyResponse(
        @SerializedName("fiction")
        var fiction: Fiction?,
        @SerializedName("strategies")
        var strategyList: List<FictionStrategy>? =null
){
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor; nodeId
     * defaults to 0 and the strings to empty, though they may still hold null.
     */
    data class FictionStrategy(
            @SerializedName("content")
            var content: String?="",
            @SerializedName("plot_node_id")
            var nodeId: Long=0,
            @SerializedName("title")
            var title: String?="")
    {

            /**
             * This companion belongs to FictionStrategy alone, so its methods read this field, not
             * the outer class's changeQuickRedirect of the same name.
             */
            companion object{
                @JvmField
                var changeQuickRedirect:ChangeQuickRedirect?=null
            }
        override fun equals(other: Any?): Boolean {

                var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12225)
                return if (proxy?.isSupported == true) {
                    (proxy.result as Boolean);
                } else {
                    when {
                        (this === other) -> true;
                        other !is FictionStrategy -> false;
                        // Fields are checked in declaration order and the first mismatch returns
                        // false; two nulls compare equal.
                        content != other.content -> false;
                        nodeId != other.nodeId -> false;
                        title != other.title -> false;
                        else -> true;
                    };
                };

        }

        override fun hashCode(): Int {
                var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12224);
                return if (proxy?.isSupported == true) {
                    proxy.result as Int;
                } else {
                    var result: Int = content?.hashCode() ?: 0;
                    // Nullable strings contribute 0; e.g. content null, nodeId 5, title null gives
                    // 0*31+5 = 5, then 5*31+0 = 155.
                    result = (result * 31) + nodeId.hashCode();
                    result = (result * 31) + (title?.hashCode() ?: 0);
                    result;
                };
        }

        override fun toString(): String {
                var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12226);
                return if (proxy?.isSupported == true) {
                    (proxy.result as String);
                } else {
                    "FictionStrategy(content=${content}, nodeId=${nodeId}, title=${title})";
                };
        }
    }

    override fun equals(other: Any?): Boolean {
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12230)
        return if (proxy?.isSupported == true) {
            (proxy.result as Boolean);
        } else {
            when {
                (this === other) -> true;
                other !is FictionStrategyResponse -> false;
                fiction != other.fiction -> false;
                // List equality compares elements in order using FictionStrategy.equals, so the
                // same strategies in another order are unequal.
                strategyList != other.strategyList -> false;
                else -> true;
            };
        };
    }

    override fun hashCode(): Int {
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12229);
        return if (proxy?.isSupported == true) {
            proxy.result as Int;
        } else {
            var result: Int = fiction?.hashCode() ?: 0;
            // A null fiction or a null list contributes 0 at its position.
            result = (result * 31) + (strategyList?.hashCode() ?: 0);
            result;
        };
    }

    override fun toString(): String {
        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12232);
        return if (proxy?.isSupported == true) {
            (proxy.result as String);
        } else {
            "FictionStrategyResponse(fiction=${fiction}, strategyList=${strategyList})";
        };
    }

    companion object{
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
