/*
 * Resolves a UserViewModel through Koin each time it is invoked, using the activity's
 * ViewModelStore and Koin scope, so repeat calls reuse the stored instance.
 */
package com.mt.ui.screen.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.mt.ui.vm.UserViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserViewModelProducer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {

    /**
     * Extras come from extrasProducer when it is given, else from the activity's defaults, and the
     * parameters function is passed on without being evaluated.
     */
    override operator fun invoke(): ViewModel {
        return org.koin.viewmodel.resolveViewModel(
            UserViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
