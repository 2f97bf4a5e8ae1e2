/*
 * Serializable holder of a name, in field Oldname, and an integer oldId.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.io.Serializable;

public class AgedJudgeBean implements Serializable {
    public String Oldname;
    public int oldId;
}
