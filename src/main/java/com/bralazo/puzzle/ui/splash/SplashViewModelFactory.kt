/*
 * Supplies ViewModelProvider with a SplashViewModel built on the given UserRepository; create
 * ignores modelClass and returns that instance through an unchecked cast.
 */
package com.bralazo.puzzle.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class SplashViewModelFactory(private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(repository) as T
    }
}
