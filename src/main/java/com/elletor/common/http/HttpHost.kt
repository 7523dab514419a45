package com.elletor.common.http

object HttpHost {
    /**
     * Mutable, so the base address can be replaced while the app runs.
     */
    var host = "https://api.service.example"
}
