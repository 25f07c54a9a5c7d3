// Stand-in for com.xuexiang.xupdate's UpdateError (XUpdate, not served): an update failure.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    public UpdateError(String message) {
        super(message);
    }
}
