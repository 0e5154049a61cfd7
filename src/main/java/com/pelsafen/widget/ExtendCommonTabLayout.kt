/*
 * Flyco's CommonTabLayout with plain text tabs (setmTitles).
 */
package com.pelsafen.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity

class ExtendCommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CommonTabLayout(context, attrs, defStyle) {

    fun setmTitles(titles: Array<String>) {
        // Each title becomes a text tab whose selected and unselected icon ids are both 0.
        // setTabData takes an ArrayList, so the mapped list is copied into one.
        setTabData(ArrayList(titles.map { title ->
            object : CustomTabEntity {
                override fun getTabTitle() = title
                override fun getTabSelectedIcon() = 0
                override fun getTabUnselectedIcon() = 0
            }
        }))
    }
}
