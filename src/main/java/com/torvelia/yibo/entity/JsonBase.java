package com.torvelia.yibo.entity;

/**
 * What every answer of the server carries: Status 1 for success, and its Message.
 */
public class JsonBase {

    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
