/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.elletor.hoorooplay;

public class DataBindingTriggerClass {
}
