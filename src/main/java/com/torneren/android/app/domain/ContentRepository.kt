package com.torneren.android.app.domain

/** Source of Magnum content. */
interface ContentRepository
