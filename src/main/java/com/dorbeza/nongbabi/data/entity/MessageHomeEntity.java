/*
 * Holds the message-home summary: three sections (order, activity, message) that share one shape
 * of an add_time string, an is_read int and a content string, plus comment, like and attent as
 * top-level ints.
 */
package com.dorbeza.nongbabi.data.entity;

public class MessageHomeEntity {


    /**
     * order : {"add_time":"1537948446","is_read":0}
     * activity : {"add_time":"1537948406","is_read":0}
     * message : {"add_time":"1537948556","is_read":0}
     * comment : 0
     * like : 2
     * attent : 1
     */

    public OrderBean order;
    public ActivityBean activity;
    public MessageBean message;
    public int comment;
    public int like;
    public int attent;

    public static class OrderBean {
        /**
         * add_time : 1537948446
         * is_read : 0
         */

        public String add_time;
        public int is_read;
        /**
         * content is not among the sample keys above, so it stays null whenever no content value
         * is set.
         */
        public String content;
    }

    public static class ActivityBean {
        /**
         * add_time : 1537948406
         * is_read : 0
         */

        public String add_time;
        public int is_read;
        public String content;
    }

    public static class MessageBean {
        /**
         * add_time : 1537948556
         * is_read : 0
         */

        public String add_time;
        public int is_read;
        public String content;
    }
}
