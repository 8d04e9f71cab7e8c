/*
 * Holds one activity order's detail: order and payment fields as strings, the activity in
 * ComplexBean, the signup contact in ActivitySignupBean, and a list of code, name and type entries
 * in ActivityMynumberBean.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class MyActivityDetailEntity {


    public String order_id;
    public String order_sn;
    public String pay_time;
    public String pay_type;
    public String integral;
    public String order_money;
    public String order_status;
    public String order_status_name;
    public String reason;
    public String add_time;
    public String complex_id;
    public String content;
    public String merchant_mobile;
    public ComplexBean complex;

    public ActivitySignupBean activity_signup;
    public List<ActivityMynumberBean> activity_mynumber;

    public static class ComplexBean {

        public String name;
        public String s_time;
        public String e_time;
        /**
         * Adult and child prices are strings, so parse them before any arithmetic.
         */
        public String adult_price;
        public String child_price;
        public String travel_arrangements;
        public String precautions;
        public String address;
    }

    public static class ActivitySignupBean {

        public String remark;
        public String id;
        public String mobile;
    }

    /**
     * Same code, name and type shape as PartnerActivityMsgInfoEntity.ActivityMynumberListBean, and
     * as SignUpEntity.TravelListBean without travel_id.
     */
    public static class ActivityMynumberBean {
        /**
         * code : 123
         * name : 12
         * type : 1
         */

        public String code;
        public String name;
        public String type;
    }

}
