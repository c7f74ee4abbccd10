package com.mt.ui.screen.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.mt.ui.vm.UserViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserViewModelProducer(
    activity: ComponentActivity,
    qualifier: Qualifier?,
    extrasProducer: (() -> CreationExtras)?,
    parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    private val activity: ComponentActivity = activity
    private val qualifier: Qualifier? = qualifier
    private val extrasProducer: (() -> CreationExtras)? = extrasProducer
    private val parameters: (() -> ParametersHolder)? = parameters

    override operator fun invoke(): ViewModel {
        val storeOwner: ViewModelStore = activity.viewModelStore
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope: Scope =
            activity.getKoinScope()
        return org.koin.viewmodel.resolveViewModel(
            UserViewModel::class,
            storeOwner,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
