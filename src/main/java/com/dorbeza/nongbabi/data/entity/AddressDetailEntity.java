/*
 * Has no fields, so any JSON mapped onto this type is dropped.
 */
package com.dorbeza.nongbabi.data.entity;

public class AddressDetailEntity {
}
