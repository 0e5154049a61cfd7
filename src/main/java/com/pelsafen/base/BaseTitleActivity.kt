package com.pelsafen.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pelsafen.base.databinding.CommonLayoutBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity with the common title bar (common_layout) above its own ViewBinding [binding].
 * The binding comes from [getViewBinding]; by default the inflate(...) of the class's binding type argument.
 */
abstract class BaseTitleActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mainBinding: CommonLayoutBinding
    lateinit var binding: VB
    val mContext: Context get() = this

    open fun title(): String = ""

    @Suppress("UNCHECKED_CAST")
    open fun getViewBinding(): VB {
        var cls: Class<*> = javaClass
        while (cls.superclass != BaseTitleActivity::class.java) cls = cls.superclass
        return ((cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, mainBinding.content, false) as VB
    }

    abstract fun initView()

    open fun onClick() {}

    /** true: dark status-bar icons (for pages with a light top). */
    open fun darkMode() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = CommonLayoutBinding.inflate(layoutInflater)
        binding = getViewBinding()
        mainBinding.content.addView(binding.root)
        setContentView(mainBinding.root)
        mainBinding.topBar.title.text = title()
        mainBinding.topBar.leftIcon.setOnClickListener { onBackPressed() }
        if (darkMode()) window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initView()
        onClick()
    }

    /** [value], or [hint] when it is null or empty. */
    fun pk(value: String?, hint: String = ""): String = if (value.isNullOrEmpty()) hint else value

    @JvmName("pkSelf")
    fun String?.pk(default: String = ""): String = pk(this, default)
}
