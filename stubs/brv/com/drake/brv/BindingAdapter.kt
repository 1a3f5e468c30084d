// Stand-in for BRV 1.x (com.drake.brv, JitPack only, not served here) BindingAdapter: a RecyclerView adapter whose
// item layouts are chosen by the model's class (addType), bound by the onBind block, with checked items.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Item layout of each model class: a block of (model).(position) -> layout. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    val interfacePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val checkedPositions = mutableListOf<Int>()
    private var _data: MutableList<Any?>? = null

    /** The adapter has no header rows. */
    val headerCount: Int get() = 0

    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = value?.toMutableList()
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?>
        get() = _data ?: mutableListOf<Any?>().also { _data = it }

    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[clazz] = block
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (M::class.java.isInterface) addInterfaceType(M::class.java) { layout }
        else typePool[M::class.java] = { layout }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Appends models, e.g. the next page. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = mutable.size
        mutable.addAll(models)
        notifyItemRangeInserted(start + headerCount, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position - headerCount] as M

    val checkedCount: Int get() = checkedPositions.size

    fun setChecked(position: Int, checked: Boolean) {
        if (checked == checkedPositions.contains(position)) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPositions.sorted().map { getModel<Any?>(it) as M }

    /**
     * Counts models only, because this stub has no header or footer rows, while BRV also counts
     * the rows added with addHeader and addFooter.
     */
    override fun getItemCount(): Int = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        typePool[model.javaClass]?.let { return it(model, position) }
        interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.let { return it.value(model, position) }
        throw NoSuchElementException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
    }

    /**
     * Inflates the item layout only, while BRV's adapter also attaches a data binding to layouts
     * that declare one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        private var _model: Any? = null

        /** Position of the model in models. */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _model = model
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
