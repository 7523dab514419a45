package com.elletor.common.http

import com.elletor.common.base.GsonConverterNew
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.annotation.DefaultDomain

object HttpHost {
    /**
     * Mutable, so the base address can be replaced while the app runs.
     */
    @JvmField
    @DefaultDomain
    var host = "https://api.service.example"

    /** System property naming the server the app talks to instead of the built-in address. */
    const val SERVER_URL_PROPERTY = "app.server.url"

    /**
     * Network start-up, called once from the application's onCreate: the JSON converter for every
     * request, and the server address (the [SERVER_URL_PROPERTY] setting when it is set, else [baseUrl]).
     */
    @JvmStatic
    fun init(baseUrl: String) {
        RxHttpPlugins.setConverter(GsonConverterNew.create())
        host = System.getProperty(SERVER_URL_PROPERTY) ?: baseUrl
    }
}
