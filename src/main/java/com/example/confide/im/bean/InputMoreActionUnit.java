/*
 * Describes one extra input action by icon resource id and name. onAction does nothing here, so
 * any behavior comes only from overriding it.
 */
package com.example.confide.im.bean;

public class InputMoreActionUnit {

    private int iconResId;
    private String name;

    public void setIconResId(int resId) {
        this.iconResId = resId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void onAction() {

    }
}
