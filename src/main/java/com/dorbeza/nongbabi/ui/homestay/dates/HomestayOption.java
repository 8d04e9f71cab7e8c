/*
 * Mutable holder for one homestay choice, with a name, a value, checked and selected flags, and a
 * tap state. Every accessor reads or writes its field directly, with no checks, and both flags
 * start false until set.
 */
package com.dorbeza.nongbabi.ui.homestay.dates;

public class HomestayOption {
    private boolean checked;
    private String value;
    private String name;
    private boolean selected;
    /**
     * tapState (0 none, 1 check-in, 2 check-out) starts at 0 until setTapState is called.
     */
    private int tapState = 0;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTapState() {
        return tapState;
    }

    public void setTapState(int tapState) {
        this.tapState = tapState;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
