package com.ss.union.model.plot

import com.google.gson.annotations.SerializedName

// 死亡节点
data class DeathEndNode(
  @SerializedName("content_for_match")
  var contentForMatch: String? = "",

  @SerializedName("fiction_id")
  var fictionId: Long = 0L,

  @SerializedName("death_end")
  var deathEnd: String? = "") : INode
