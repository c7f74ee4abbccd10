// Clash core stand-in: the common module's application holder and its (empty) data-binding mapper.
package com.github.kr328.clash.common

import android.app.Application
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

object Global {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun destroy() = Unit
}

open class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(localId: Int): String? = null
}
