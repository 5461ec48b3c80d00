/*
 * Supplies a factory so that view models taken from the activity's store are MainViewModel
 * instances, each with its saved-state handle and a new Repository.
 */
package core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dev.orange.minemodsearth.viewmodel.MainViewModel
import repository.Repository

/**
 * Its default factory builds the MainViewModel that every fragment shares through the activity's
 * store.
 */
open class BaseActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory {
        // createSavedStateHandle works here because the initializer runs inside the factory's
        // CreationExtras scope.
        initializer { MainViewModel(createSavedStateHandle(), Repository()) }
    }
}
