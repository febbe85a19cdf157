package com.telnevan.gaojijiao.event;

/**
 * A push message arrived, so the unread message count should be reloaded.
 */
public class PushMessageEvent {
}
