/*
 * Creates a ShopViewModel on demand by resolving it through Koin. It resolves against the store of
 * a lazily supplied owner and uses the fragment's Koin scope and creation extras. Each invoke
 * reads the owner, the extras and the scope afresh.
 */
package com.mt.ui.screen.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.mt.ui.vm.ShopViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class PlanDetailSheetViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShopViewModel {
    override fun invoke(): ShopViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the caller take precedence. The fragment's default extras are used only when
        // no extras producer was passed in.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // A null key leaves the store key to Koin's default. The parameters lambda is passed
        // through without being evaluated here.
        return resolveViewModel(
            vmClass = ShopViewModel::class,
            viewModelStore = viewModelStore,
            scope = scope,
            qualifier = qualifier,
            extras = extras,
            key = null,
            parameters = parameters
        )
    }
}
