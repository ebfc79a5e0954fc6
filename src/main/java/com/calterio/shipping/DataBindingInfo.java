/*
 * Declares an empty public class with no fields or methods.
 */
package com.calterio.shipping;

public class DataBindingInfo {
}
