package com.syvovia.library.event;

/**
 * An EventBus message: the kind of event and what it carries.
 */
public class EventMessage<T> {

    private EventKeys keysEnum;
    private T message;

    public EventMessage(EventKeys keysEnum, T message) {
        this.keysEnum = keysEnum;
        this.message = message;
    }

    public EventKeys getKeysEnum() {
        return keysEnum;
    }

    public T getMessage() {
        return message;
    }
}
