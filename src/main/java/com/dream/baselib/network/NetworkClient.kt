/*
 * Holds one Retrofit for the process. getRetrofit before init throws
 * UninitializedPropertyAccessException, and a second init replaces the first. config is called
 * once per init, and Retrofit rejects a base URL whose path does not end in a slash.
 */
package com.dream.baselib.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the app's Retrofit, built once by init against the base URL the config supplies. Other
 * hosts are recorded by name through register.
 */
object NetworkClient {
    private lateinit var retrofit: Retrofit
    private val hosts = HashMap<String, String>()

    fun init(debug: Boolean, config: () -> String) {
        retrofit = Retrofit.Builder()
            .baseUrl(config())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofit

    fun register(debug: Boolean, name: String, baseUrl: String) {
        // A repeated name overwrites the earlier URL.
        hosts[name] = baseUrl
    }
}
