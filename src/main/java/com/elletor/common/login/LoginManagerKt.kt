/*
 * Top-level account readers; a `null` `LiveData` value yields a fresh `UserAccountBean`.
 */
@file:JvmName("LoginManagerKt")

package com.elletor.common.login

import com.elletor.common.bean.UserAccountBean

fun getUserAccount(): UserAccountBean = LoginManager.userAccountLive.value ?: UserAccountBean()

fun isVip(): Boolean = getUserAccount().isVip
