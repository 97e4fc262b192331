package com.torvelia.yibo.entity;

/**
 * The order that a purchase or a recharge makes.
 */
public class OrderInfo {

    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }
}
