package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are picked by the model's class: each class (typePool) or interface
 * (interfacePool) maps to a layout; onBind fills a row; onClick wires views of a row by id.
 */
open class RecyclerAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    var onBind: ((BaseViewHolder) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BaseViewHolder.(Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layout: Int) {
        addType(M::class.java) { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        addType(M::class.java, block as Any.(Int) -> Int)
    }

    fun addType(type: Class<*>, block: Any.(Int) -> Int) {
        if (type.isInterface) interfacePool[type] = block else typePool[type] = block
    }

    fun onClick(vararg ids: Int, block: BaseViewHolder.(Int) -> Unit) {
        for (id in ids) clickListeners[id] = block
    }

    fun getItem(position: Int): Any? = models?.get(position)

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position) ?: throw IllegalStateException("no model at $position")
        val layout = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("no layout added for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BaseViewHolder(view, this)
        for ((id, block) in clickListeners) {
            view.findViewById<android.view.View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.model = getItem(position)
        onBind?.invoke(holder)
    }
}

/** The adapter set up on this list. */
fun RecyclerView.boundAdapter(): RecyclerAdapter = adapter as RecyclerAdapter

/** Gives the list a vertical layout (unless it has one) and a new adapter, set up by block. */
fun RecyclerView.setup(block: RecyclerAdapter.(RecyclerView) -> Unit): RecyclerAdapter {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    val adapter = RecyclerAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** The rows of the list's adapter. */
var RecyclerView.models: List<Any?>?
    get() = boundAdapter().models
    set(value) {
        boundAdapter().models = value
    }
