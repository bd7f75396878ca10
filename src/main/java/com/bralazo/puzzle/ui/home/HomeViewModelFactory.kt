/*
 * Builds a HomeViewModel from the given repository for a ViewModelProvider.
 */
package com.bralazo.puzzle.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class HomeViewModelFactory(private val repository: UserRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so callers must request HomeViewModel for the cast to hold.
        return HomeViewModel(repository) as T
    }
}
