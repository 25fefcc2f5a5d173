package com.torneren.android.app.support

/** Clears cached copies of resources so that they are fetched again. */
interface IResourceCleaner
