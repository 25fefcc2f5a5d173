package com.torneren.android.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Runs [onChange] with each value of [liveData] while this owner is started. */
fun <T> LifecycleOwner.doOnChange(liveData: LiveData<T>, onChange: (T) -> Unit) {
    liveData.observe(this, Observer { onChange(it) })
}
