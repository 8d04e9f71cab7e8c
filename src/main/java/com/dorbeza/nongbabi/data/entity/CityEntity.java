/*
 * Three-level region tree: provinces hold cities, and cities hold areas. Each level implements
 * IPickerViewData and returns its name as the picker text. A picker therefore shows names, while
 * the id and pid fields stay available for lookups.
 */
package com.dorbeza.nongbabi.data.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityEntity {

    public List<ProvinceBean> province;

    public static class ProvinceBean implements IPickerViewData {

        public String id;
        public String pid;
        public String name;
        public List<CityBean> city;

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * CityBean and AreaBean are nested inside their parents. Outside code refers to them as
         * CityEntity.ProvinceBean.CityBean and CityEntity.ProvinceBean.CityBean.AreaBean.
         */
        public static class CityBean implements IPickerViewData {

            public String id;
            public String pid;
            public String name;
            public List<AreaBean> area;

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class AreaBean implements IPickerViewData {

                public String id;
                public String pid;
                public String name;

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
