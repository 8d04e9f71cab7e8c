/*
 * Article payload holding only a title and its content text.
 */
package com.dorbeza.nongbabi.data.entity;

public class ArticleEntity {

    public String title;
    public String content;
}
