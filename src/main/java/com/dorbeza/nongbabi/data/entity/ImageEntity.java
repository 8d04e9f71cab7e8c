/*
 * One image entry as an img string and a scale string; Serializable so it can sit inside other
 * serialized beans.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;

public class ImageEntity implements Serializable{
    public String img;
    public String scale;
}
