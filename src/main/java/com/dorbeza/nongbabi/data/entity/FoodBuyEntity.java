/*
 * Purchase-screen payload for a food item, with integral settings and the food's id, name, price
 * and a single image. GoodBuyEntity reuses IntegralBean.
 */
package com.dorbeza.nongbabi.data.entity;

public class FoodBuyEntity {

    public IntegralBean integral;
    public FoodBean food;

    public static class IntegralBean {

        public String integral;
        public String consume;
        public int discount;
        public String percent_b;
    }

    public static class FoodBean {

        public String id;
        public String name;
        public String price;
        public ImgBean img;

        public static class ImgBean {

            public String img;
        }
    }
}
