package com.jallenor.fyq.event;

/**
 * Posted on EventBus when the server refuses a request: 1025 asks for new tokens, 1 for a login.
 */
public class EventOption {
    private final int type;

    public EventOption(int type) {
        // Fixed at construction, so every subscriber sees the same type.
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
