/*
 * Parses a response as a BaseBean envelope whose type argument comes from this parser's own types,
 * and returns its data. Any nonzero code throws a ParseException instead.
 */
package com.elletor.common.http

import com.elletor.common.bean.BaseBean
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.lang.reflect.Type

@Parser(name = "BaseData")
open class BaseDataParse<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        val type: Type = BaseBean::class.java
        val bean = response.convertTo<BaseBean<T>>(type, *types)
        // The code goes into the exception as text, which errorCode turns back into a number.
        if (bean.code != 0) {
            throw ParseException(bean.code.toString(), bean.msg, response)
        }
        return bean.data as T
    }

}
