// Stand-in for OkGo's Response (com.lzy.okgo.model): the result of a request, its body or the
// error that ended it.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public String message() {
        return exception == null ? "OK" : String.valueOf(exception.getMessage());
    }
}
