/*
 * Indexes video variables by id for lookup; getVariable returns null for unknown ids.
 */
package com.ss.union.interactstory.interactvideo.expression

import com.ss.union.model.core.Fiction

class VariableRegistry(private val variables: List<Fiction.InteractiveVideo.VideoVariable>) {
  private val variablesById = mutableMapOf<String, Fiction.InteractiveVideo.VideoVariable>()

  init {
    setVariables(variables)
  }

  /**
   * The map is rebuilt from scratch, and when ids repeat, the later variable replaces the earlier
   * one.
   */
  fun setVariables(variables: List<Fiction.InteractiveVideo.VideoVariable>) {
    variablesById.clear()
    for (variable in variables) {
      variablesById[variable.id] = variable
    }
  }

  fun getVariable(id: String): Fiction.InteractiveVideo.VideoVariable? {
    return variablesById[id]
  }
}
