package com.telnevan.gaojijiao.event;

/**
 * The chosen classes changed, so their list should be reloaded.
 */
public class ChoiceClassEvent {
}
