package net.sydalor.android.clicks

import android.view.View
import android.widget.EditText

/**
 * The clear-text end icon [clearIcon] of a search field: a tap clears [searchInput] (null until the
 * field is attached), and the icon shows only while the field holds text.
 */
class SearchBarHolder(val clearIcon: View) {
    var searchInput: EditText? = null

    fun onSearchCleared() {
        clearIcon.visibility = if (searchInput?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
