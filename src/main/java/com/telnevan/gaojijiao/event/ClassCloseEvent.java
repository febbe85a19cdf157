package com.telnevan.gaojijiao.event;

/**
 * Asks the open class module screen to close.
 */
public class ClassCloseEvent {
}
