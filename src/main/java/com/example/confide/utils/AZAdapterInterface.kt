/*
 * Declares what an alphabetical index adapter exposes: its sort letters, where each letter's
 * section starts, its header count and whether it is empty.
 */
package com.example.confide.utils

interface AZAdapterInterface {
    fun getSortLetters(position: Int): String

    fun getSortLettersFirstPosition(letters: String): Int

    fun getNextSortLetterPosition(position: Int): Int

    fun getHeaderViewCount(): Int

    fun dataIsEmpty(): Boolean
}
