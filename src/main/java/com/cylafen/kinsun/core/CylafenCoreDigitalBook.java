/*
 * Read-only contract for a digital book record. Every member is a no-argument getter that returns
 * a String, covering the book's identifiers, name, ISBN, cover, app details, classification, grade
 * and version.
 */
package com.cylafen.kinsun.core;

public interface CylafenCoreDigitalBook {
    String getDigitalBookID();

    String getDigitalBookName();

    String getBookISBN();

    String getBookID();

    String getDigitalBookCourseCover();

    String getDigitalBookIpAddress();

    String getDigitalBookSecretKey();

    String getDigitalBookAppId();

    String getDigitalClassifyID();

    String getDigitalMODGradeID();

    String getDigitalVerID();

    String getDigitalBookAppName();

    String getDigitalMODClassifyID();

    String getDigitalClassifyName();

    String getDigitalBookAppVersion();
}
