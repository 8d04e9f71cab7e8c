/*
 * Holds one signup's details: contact and remark in ActivitySignupBean and a list of code, name
 * and type entries. These are the same shapes as activity_signup and activity_mynumber in
 * MyActivityDetailEntity.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class PartnerActivityMsgInfoEntity {

    public ActivitySignupBean activity_signup;
    public List<ActivityMynumberListBean> activity_mynumber_list;

    public static class ActivitySignupBean {

        public String id;
        public String remark;
        public String mobile;
    }

    public static class ActivityMynumberListBean {
        /**
         * code : 夜JKL
         * name : 镂空.L+加绒.XL
         * type : 1
         */

        public String code;
        public String name;
        public String type;
    }
}
