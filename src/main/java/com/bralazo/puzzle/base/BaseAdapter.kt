/*
 * Generic RecyclerView adapter over a list fixed at construction: each row is inflated with data
 * binding from getLayoutId, and binding a row puts the item at that position into the layout
 * variable brId. The inner ViewHolder only carries the binding it was created with.
 */
package com.bralazo.puzzle.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义Adapter基类
 */
abstract class BaseAdapter<T : Any, TBinding : ViewDataBinding>(itemList: List<T>, brId: Int) :
    RecyclerView.Adapter<BaseAdapter<T, TBinding>.ViewHolder>() {

    /**
     * Null until the first onCreateViewHolder, which takes it from the parent.
     */
    protected var context: Context? = null

    /**
     * The list is held as passed in, and getItemCount reads its size on every call.
     */
    private val items: List<T> = itemList
    private val brVariableId: Int = brId

    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) context = parent.context
        val binding: TBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false)
        val view = binding.root
        // The binding is set right after construction, so its lateinit is filled before any bind.
        return ViewHolder(view).apply {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
       return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // brVariableId must be a variable declared in the row layout; otherwise setVariable
        // returns false and the item is never shown.
        holder.binding.setVariable(brVariableId, items[position])
        // Binds now rather than on the next frame, so a recycled row never briefly shows its
        // previous item.
        holder.binding.executePendingBindings()
    }


    //通用ViewHolder
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: TBinding
    }
}
