/*
 * Two public strings, a name and a package name, both defaulting to "".
 */
package com.alnolor.data.beans;

/**
 * 应用商店Bean
 */
public class MarketInfoBean {
    public String name = "";
    public String packageName = "";
}
