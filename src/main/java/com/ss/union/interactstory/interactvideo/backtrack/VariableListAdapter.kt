/*
 * Shows a list of interactive-video variables, each inflated from one data-binding layout.
 * Whatever list was last given through the constructor or setVariables is what gets displayed. A
 * holder binds a variable by handing it to the layout's binding, so the layout decides how each
 * field appears.
 */
package com.ss.union.interactstory.interactvideo.backtrack

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.BacktrackVarsBinding
import com.ss.union.interactstory.layoutInflater
import com.ss.union.model.core.Fiction

class VariableListAdapter(
    private var variables: List<Fiction.InteractiveVideo.VideoVariable> = emptyList()
) : RecyclerView.Adapter<VariableListAdapter.VariableViewHolder>() {

    /**
     * Replaces the list reference without copying it and redraws every row, since no item-level
     * change is reported.
     */
    fun setVariables(newList: List<Fiction.InteractiveVideo.VideoVariable>) {
        variables = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariableViewHolder {
        val binding = BacktrackVarsBinding.inflate(
            parent.context.layoutInflater(),
            parent,
            false
        )
        return VariableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VariableViewHolder, position: Int) {
        // Assumes position is within the list handed over by the last setVariables call.
        holder.bindVariable(variables[position])
    }

    override fun getItemCount(): Int {
        return variables.size
    }

    class VariableViewHolder(private val binding: BacktrackVarsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindVariable(variable: Fiction.InteractiveVideo.VideoVariable) {
            binding.setVariable(variable)
        }
    }

}
