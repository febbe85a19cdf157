package com.telnevan.gaojijiao.event;

/**
 * The shopping cart changed, so its count and total should be recomputed.
 */
public class CountEvent {
}
