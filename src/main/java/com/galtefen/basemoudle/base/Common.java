/*
 * Constant interface whose single field is implicitly public, static and final.
 */
package com.galtefen.basemoudle.base;

public interface Common {
    String UMENG_APPID = "YOUR_UMENG_APPID";
}
