/*
 * Response model whose nullable data carries a fiction and its unreached plot nodes.
 */
package com.ss.union.interactstory.model.plot

import com.ss.union.interactstory.model.BaseResponseModel

data class UnreachedNodesResponseModel(
    var data: Data? = null
) : BaseResponseModel()
