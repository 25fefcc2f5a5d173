package com.torneren.android.cream_api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the [CreamService] on a given client. */
object CreamServiceFactory {

    /** The requests carry full URLs (the CREAM URL depends on the API mode), so this is only Retrofit's required base. */
    private const val BASE_URL = "https://www.google.com"

    fun build(okHttpClient: OkHttpClient): CreamService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CreamService::class.java)
}
