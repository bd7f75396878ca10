/*
 * Builds MainViewModel with the given UserRepository for ViewModelProvider, ignoring modelClass
 * and casting the result to whatever class was requested.
 */
package com.bralazo.puzzle.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class MainViewModelFactory constructor(private val repository: UserRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(repository) as T
    }
}
