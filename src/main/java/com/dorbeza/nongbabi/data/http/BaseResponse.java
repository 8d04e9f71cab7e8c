/*
 * Generic envelope holding a payload of type T, an integer code and a message.
 */
package com.dorbeza.nongbabi.data.http;

public class BaseResponse<T> {
    public T data;
    public int code;
    public String message;
}
