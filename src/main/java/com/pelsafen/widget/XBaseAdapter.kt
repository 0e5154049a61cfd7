/*
 * Lets views register DataSetObserver instances and tells them of changes through
 * notifyDataSetChanged. Subclasses supply count and a view for each position.
 */
package com.pelsafen.widget

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup

/**
 * 描述　: BaseAdapter
 */
abstract class XBaseAdapter {
    private val mObservable = DataSetObservable()

    fun registerDataSetObserver(observer: DataSetObserver) {
        // Any exception is swallowed, so registering an observer twice has no effect.
        try {
            mObservable.registerObserver(observer)
        } catch (ignored: Throwable) {
        }
    }

    fun unregisterDataSetObserver(observer: DataSetObserver) {
        // Swallows the exception thrown when the observer was never registered.
        try {
            mObservable.unregisterObserver(observer)
        } catch (ignored: Throwable) {
        }
    }

    fun notifyDataSetChanged() {
        mObservable.notifyChanged()
    }

    abstract val count: Int
    abstract fun getView(position: Int, parent: ViewGroup): View?
}
