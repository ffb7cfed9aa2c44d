/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.king.sysclearning.platform.app.entity;

public class AppMainBgEntity {
}
