/*
 * Builds a MainFViewModel over one shared user repository, returning it for whatever view model
 * class is asked.
 */
package com.bralazo.puzzle.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class MainFViewModelFactory(private val repository: UserRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is not checked, so the unchecked cast only holds when callers
        // request MainFViewModel.
        return MainFViewModel(repository) as T
    }
}
