/*
 * Declares an empty public class with no fields or methods.
 */
package com.velritra.core_feature;

public class DataBindingTriggerClass {}
