/*
 * Open class pairing a name with an int value; subclasses may override both properties.
 */
package com.elletor.common.bean

open class ChartSetData(open var name:String = "UTF-8",open var value:Int = 3) {
}
