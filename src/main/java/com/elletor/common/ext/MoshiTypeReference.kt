package com.elletor.common.ext

/**
 * 通过匿名子类保留泛型参数，见 [getGenericType]
 */
abstract class MoshiTypeReference<T>
