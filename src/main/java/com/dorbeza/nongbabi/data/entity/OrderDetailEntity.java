/*
 * Holds one order's detail: order fields, the item in ComplexBean, a shipping address as
 * AddressListEntity with its id, and homestay data with the s_time and e_time span in
 * HomestaySignupBean plus a list of name entries in HomestayMynumberBean.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class OrderDetailEntity {

    public String order_id;
    public String order_sn;
    public String add_time;
    public String num;
    public String integral;
    public String mobile;
    public String shipping_type;
    public String shipping_other;
    public String order_status_name;
    /**
     * order_status is an int, while order_status_name holds its text.
     */
    public int order_status;
    public String content;
    public String merchant_mobile;
    public ComplexBean complex;

    public AddressListEntity shoping_address;
    public String shoping_address_id;
    public String pay_type;
    public String type;
    public String order_money;
    public String add_time2;
    public String is_express;

    public String complex_id;
    public String check_code;

    public String use_time;
    public String end_time;

    public HomestaySignupBean homestay_signup;
    public List<HomestayMynumberBean> homestay_mynumber;



    public static class ComplexBean {

        public String name;
        public String price;
        public String img;
        public String user_name;
        public String user_img;
    }
    public static class HomestaySignupBean{
        public String id;
        public String s_time;
        public String e_time;
        public String mobile;
    }
    public static class HomestayMynumberBean{
        public String name;
    }
}
