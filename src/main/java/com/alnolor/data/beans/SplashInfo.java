/*
 * Public date range plus image and duration arrays, all null until assigned.
 */
package com.alnolor.data.beans;

import java.util.Date;

public class SplashInfo {
    public Date begin;
    public Date end;
    public String[] images;
    public double[] durations;
}
