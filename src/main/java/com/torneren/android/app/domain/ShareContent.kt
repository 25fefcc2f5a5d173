package com.torneren.android.app.domain

/** Shares a piece of content. */
interface ShareContent
