package com.torneren.android.app.data.network

/** Plain HTTP service for requests outside the content API. */
class GenericService
