package com.alnolor.data.beans;

/**
 * 手机通讯录中的一个联系人号码。
 */
public class Contact {
    private final String name;
    private final String number;

    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
