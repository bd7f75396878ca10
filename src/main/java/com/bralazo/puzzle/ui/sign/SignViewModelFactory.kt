/*
 * Always returns a SignViewModel built with the given repository, whatever class is requested; a
 * mismatched request fails with ClassCastException at the caller.
 */
package com.bralazo.puzzle.ui.sign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository

class SignViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignViewModel(repository) as T
    }
}
