/*
 * Returns a RedPackageViewModel bound to the given repository for every requested class, ignoring
 * modelClass.
 */
package com.bralazo.puzzle.ui.redpackage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class RedPackageViewModelFactory(private val repository: UserRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RedPackageViewModel(repository) as T

}
