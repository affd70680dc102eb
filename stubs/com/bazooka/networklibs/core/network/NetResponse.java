// Stand-in for the maker's network library (not served): the server's answer, {"data": ...}.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}
