/*
 * Declares a view model that passes its user repository to the base class.
 */
package com.bralazo.puzzle.ui.main

import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.data.repository.UserRepository

class MainFViewModel(private val repository: UserRepository)  : BaseViewModel(repository)
