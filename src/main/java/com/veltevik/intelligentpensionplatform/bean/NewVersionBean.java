/*
 * Describes the latest app release: version number and name, apk size, download link, file name,
 * change text and an md5 string.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class NewVersionBean {
    public int version_number;//最新版本号
    public String version_name;//最新版本号名
    public long app_size;//apk文件大小
    public String download_url;//下载链接
    public String create_time;
    public String new_name;//新版本文件名
    public String content;//更新内容
    public String md5;
}
