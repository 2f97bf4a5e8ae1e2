/*
 * Serializable insurance application record. files holds local java.io.File objects, while
 * fileList holds FileLink entries that each carry a link string.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class InsuranceInfoBean implements Serializable {
    public int oldId;
    public String name;
    public int regionId;
    public boolean sex;
    public String idCard;
    public String phone;
    public int businessType;
    public String subsidyType;
    public boolean registeredType;
    public String community;
    public String remark;
    public List<File> files;
    public List<FileLink> fileList;

    /**
     * Serializable so that a bean holding a list of FileLink objects can still be serialized.
     */
    public static class FileLink implements Serializable {
        public String link;
    }
}
