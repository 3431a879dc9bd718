/*
 * A selectable type option: name, id and a selection flag. The flag starts false, and the strings
 * start null until set.
 */
package com.alnolor.data.beans;

/**
 * 类型
 */
public class BrokeTypeBean {

    private String type_name;
    private String type_id;

    private boolean is_select;

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_id() {
        return type_id;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    /**
     * The getter name comes from the bean convention of adding is to the field name is_select,
     * which gives isIs_select.
     */
    public boolean isIs_select() {
        return is_select;
    }
}
