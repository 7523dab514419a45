/*
 * Declares the abstract layout resource id that AppCompatActivity subclasses must supply.
 */
package com.elletor.common.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseInitActivity : AppCompatActivity() {


    abstract fun getLayoutId(): Int

}
