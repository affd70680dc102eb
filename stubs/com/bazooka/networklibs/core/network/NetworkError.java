// Stand-in for the maker's network library (not served): an HTTP error or a failed call.
package com.bazooka.networklibs.core.network;

public class NetworkError {

    private final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
