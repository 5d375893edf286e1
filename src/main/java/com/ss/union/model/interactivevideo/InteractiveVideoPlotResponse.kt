/*
 * Gson fills these models from the interactive-video plot response, using the JSON keys named in
 * @SerializedName. The root holds one VideoPlotDetail, which pairs the current Edge with a list of
 * NextEdge entries. Each NextEdge gives a target edge id and may embed that Edge, and each Edge
 * may carry a Video and a Node. Each nested type overrides equals and hashCode over every
 * constructor property, so two parsed trees compare equal field by field all the way down.
 */
package com.ss.union.model.interactivevideo

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Video

class InteractiveVideoPlotResponse {
    /**
     * Stays null when the JSON has no video_plot_detail key or the object has not been filled.
     */
    @SerializedName("video_plot_detail")
    var videoPlotDetail: VideoPlotDetail? = null

    data class VideoPlotDetail(
        @SerializedName("current_edge")
        var currentEdge: Edge? = null,
        @SerializedName("next_edges")
        var nextEdges: List<NextEdge>? = null
    ) {
        /**
         * Identity is checked first. Otherwise both properties must match, and two null edges or
         * two null lists count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is VideoPlotDetail &&
                        currentEdge == other.currentEdge &&
                        nextEdges == other.nextEdges
            }
        }

        /**
         * A null property hashes to 0, so a null current edge with null next edges gives 0*31+0 =
         * 0.
         */
        override fun hashCode(): Int {
            var result = currentEdge?.hashCode() ?: 0
            result = result * 31 + (nextEdges?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The Kotlin property action is read from the JSON key native_action, so renaming either side
     * breaks the mapping.
     */
    data class Edge(
        @SerializedName("id")
        var id: Long,
        @SerializedName("show_condition")
        var showCondition: String,
        @SerializedName("native_action")
        var action: String,
        @SerializedName("video")
        var video: Video?,
        @SerializedName("choice")
        var choice: String,
        @SerializedName("node")
        var node: Node?,
        @SerializedName("is_default")
        var isDefault: Int
    ) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is Edge && id == other.id &&
                        showCondition == other.showCondition &&
                        action == other.action &&
                        video == other.video &&
                        choice == other.choice &&
                        node == other.node &&
                        isDefault == other.isDefault
            }
        }

        /**
         * Folds the seven properties that equals compares, in declaration order, with multiplier
         * 31. The properties are var, so changing one after the edge is stored in a hash-based
         * collection changes its hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + showCondition.hashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + (video?.hashCode() ?: 0)
            result = 31 * result + choice.hashCode()
            result = 31 * result + (node?.hashCode() ?: 0)
            result = 31 * result + isDefault.hashCode()
            return result
        }
    }

    data class NextEdge(
        @SerializedName("next_edge_id")
        var nextEdgeId: Long,
        @SerializedName("next_edge")
        var nextEdge: Edge? = null
    ) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is NextEdge &&
                        nextEdgeId == other.nextEdgeId &&
                        nextEdge == other.nextEdge
            }
        }

        /**
         * For example, nextEdgeId 2 with no embedded edge gives 2*31+0 = 62.
         */
        override fun hashCode(): Int {
            var result = nextEdgeId.hashCode()
            result = result * 31 + (nextEdge?.hashCode() ?: 0)
            return result
        }
    }

    data class Node(
        @SerializedName("id")
        var id: Long,
        @SerializedName("type")
        var type: Int,
        @SerializedName("title")
        var title: String
    ) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                // All three fields must match, so id alone does not decide equality.
                other is Node && id == other.id && type == other.type && title == other.title
            }
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }
}
