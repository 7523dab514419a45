/*
 * Holds assignable success and failure callbacks, both doing nothing until replaced.
 */
package com.elletor.ble.ble

class HwActionDsl<T> {

    var onNext:(T) -> Unit = {}

    var onFailed:(Throwable) -> Unit = {}

}
