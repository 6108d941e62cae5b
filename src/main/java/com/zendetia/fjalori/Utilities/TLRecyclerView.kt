/*
 * Keeps an optional empty view's visibility in step with the adapter. One observer object moves
 * from the old adapter to the new one on every setAdapter call. Assigning the empty view, swapping
 * the adapter and every inserted, removed or changed notification all end in the same
 * updateEmptyView check. As a result, the empty view can be assigned before or after the adapter,
 * and either order gives the right state at once.
 */
package com.zendetia.fjalori.Utilities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows its empty view while its adapter has no items (or there is no adapter
 * yet) and hides it otherwise, following the adapter's data changes.
 */
class TLRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var emptyView: View? = null
        // Renamed on the JVM so that setEmptyView below, for Java and Kotlin callers, can exist.
        @JvmName("assignEmptyView")
        set(value) {
            field = value
            updateEmptyView()
        }

    /**
     * A single observer shared across adapters, so it has to be unregistered from the old adapter
     * before a swap, or that adapter would keep toggling this view.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // getAdapter still returns the previous adapter here, since super.setAdapter has not run
        // yet.
        getAdapter()?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val adapter = getAdapter()
        // An adapter with itemCount 0 shows the view, and one with 3 items sets it GONE.
        emptyView?.visibility = if (adapter == null || adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
