/*
 * Gson model for a realtime_prompts response; its entries double as INode values.
 */
package com.ss.union.model.plot

import com.google.gson.annotations.SerializedName

data class RealTimePromptsResponse(
  @SerializedName("realtime_prompts")
  var realtimePrompts: List<RealtimePrompt>? = null
) {
  /**
   * Fields fall back to empty strings when a key is missing.
   */
  data class RealtimePrompt(
    @SerializedName("content_for_match")
    var contentForMatch: String = "",
    
    // realtime prompt文本
    @SerializedName("prompt")
    var prompt: String = ""
  ) : INode
}
