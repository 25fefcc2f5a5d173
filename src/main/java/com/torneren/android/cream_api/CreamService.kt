package com.torneren.android.cream_api

/** Retrofit API of CREAM, the content recommendation service. */
interface CreamService
