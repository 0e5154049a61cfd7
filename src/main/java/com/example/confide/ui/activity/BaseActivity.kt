package com.example.confide.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Activity showing the ViewBinding [binding] from [getViewBinding]; initView and onClick run after it is set. */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val mContext: Context get() = this

    abstract fun getViewBinding(): VB

    abstract fun initView()

    open fun onClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        initView()
        onClick()
    }

    /** [value], or [hint] when it is null or empty. */
    fun pk(value: String?, hint: String = ""): String = if (value.isNullOrEmpty()) hint else value

    @JvmName("pkSelf")
    fun String?.pk(default: String = ""): String = pk(this, default)
}
