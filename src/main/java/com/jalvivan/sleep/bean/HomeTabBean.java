/*
 * An empty type with no fields or methods.
 */
package com.jalvivan.sleep.bean;

public class HomeTabBean {
}
