/*
 * onCreateView asks the subclass for its binding and returns the binding's root. onViewCreated
 * then calls initView before onClick, so click wiring can rely on views already set up.
 */
package com.pelsafen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Fragment showing its ViewBinding [binding]; initView and onClick run once the view exists. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * This is set in onCreateView and replaced for each new view; reading it earlier throws.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    open fun onClick() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
    }
}
