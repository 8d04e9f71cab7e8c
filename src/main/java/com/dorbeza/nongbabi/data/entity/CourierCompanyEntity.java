/*
 * Courier company item whose name is the text a picker shows for it.
 */
package com.dorbeza.nongbabi.data.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CourierCompanyEntity implements IPickerViewData {
    public String name;
    @Override
    public String getPickerViewText() {
        return name;
    }
}
