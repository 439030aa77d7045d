package com.brirezo.brirezo.entity;

/**
 * One subscription offer shown as a row by PaymentAdapter: its name and its price as text.
 */
public class SubscriptionItem {
    private String name;
    private String price;

    public SubscriptionItem(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
