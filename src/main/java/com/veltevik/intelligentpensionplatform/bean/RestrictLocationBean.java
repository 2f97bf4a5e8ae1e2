/*
 * Time window for one piece of equipment: start and end as longs, plus the string fields
 * _startTime and _endTime.
 */
package com.veltevik.intelligentpensionplatform.bean;

public class RestrictLocationBean {
    public int id;
    public String equipmentId;
    public String equipment;
    public String name;
    public long startTime;
    public long endTime;
    public String _startTime;
    public String _endTime;
}
