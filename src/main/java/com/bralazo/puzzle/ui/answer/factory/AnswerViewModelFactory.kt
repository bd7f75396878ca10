/*
 * Builds the view model for the answer screen and hands it the UserRepository that was passed to
 * the factory.
 */
package com.bralazo.puzzle.ui.answer.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel

/**
 * 问答页面的ViewModel构造工厂
 */
class AnswerViewModelFactory(private val repository: UserRepository) : ViewModelProvider.NewInstanceFactory(){

    /**
     * Ignores modelClass and always builds an AnswerViewModel. The cast to T is unchecked, so
     * callers must ask only for AnswerViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AnswerViewModel(repository) as T
    }
}
