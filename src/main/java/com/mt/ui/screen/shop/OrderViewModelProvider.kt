/*
 * Supplies an OrderViewModel by resolving it from the activity's Koin scope against the activity's
 * view model store. Each invoke runs the factory again, and the store decides whether an existing
 * instance comes back.
 */
package com.mt.ui.screen.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.OrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OrderViewModelProvider(
    private val activity: ComponentActivity,
    qualifier: Qualifier?,
    extrasProducer: (() -> CreationExtras?)?,
    parameters: (() -> ParametersHolder)?,
) : () -> OrderViewModel {
    /**
     * The lambda only captures the constructor arguments, so nothing is resolved until invoke
     * runs.
     */
    private val factory = {
        activity.getKoinScope().run {
            // Extras come from the producer when it is given and returns non-null; otherwise the
            // activity's default creation extras are used.
            resolveViewModel(OrderViewModel::class, activity.viewModelStore,
                extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = this,
                parameters = parameters)
        }
    }

    override fun invoke(): OrderViewModel {
        return factory()
    }
}
