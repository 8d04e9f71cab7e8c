package com.dorbeza.nongbabi.ui.homestay.dates;

/**
 * This is one homestay option. checked and selected are independent flags with separate setters,
 * and neither changes the other. value and name are stored separately.
 */
public class HomestayOption {
    private boolean checked;
    private String value;
    private String name;
    private boolean selected;
    /**
     * count starts at 0 until setCount is called.
     */
    private int count = 0;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
