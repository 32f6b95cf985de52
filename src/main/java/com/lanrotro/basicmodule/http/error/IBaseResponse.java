package com.lanrotro.basicmodule.http.error;

/**
 * 接口返回。Java interface, so that Kotlin reads isSuccess() as the property isSuccess too.
 */
public interface IBaseResponse<T> {
    int code();

    String msg();

    T data();

    boolean isSuccess();
}
