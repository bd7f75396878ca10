package com.bralazo.puzzle.util

object ListUtils {

    /**
     * True when both lists hold equal elements, in any order.
     */
    fun <T> isSameList(first: List<T>?, second: List<T>?): Boolean {
        if (first == null || second == null) return first == second
        return first.size == second.size && first.containsAll(second) && second.containsAll(first)
    }
}
