package com.cylafen.kinsun.ui.core.book;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;

/**
 * A digital book of the youxue course package: its downloadable resource package and where it was
 * unzipped.
 */
public interface YouXueDigitalBook extends CylafenCoreDigitalBook {

    void setDigitalBookSecretKey(String secretKey);

    String getElectronicVersion();

    void setElectronicVersion(String electronicVersion);

    String getDownloadMd5();

    void setDownloadMd5(String downloadMd5);

    String getDownloadUrl();

    void setDownloadUrl(String downloadUrl);

    String getUnZipStorageSpace();

    void setUnZipStorageSpace(String unZipStorageSpace);
}
