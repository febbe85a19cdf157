/*
 * Holds a major's id and name, both nullable and null until set.
 */
package com.telnevan.kotlin.home.model

public class Major {
    public var id: String? = null
    public var name: String? = null
}
