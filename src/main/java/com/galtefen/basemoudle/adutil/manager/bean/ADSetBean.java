/*
 * Plain holder for ad settings. It holds one boxed weight per vendor and ad type, matching the
 * PositionId SP keys, plus two Boolean switches, a background time and four Integer codes. All
 * fields are public and mutable, and it has no methods.
 */
package com.galtefen.basemoudle.adutil.manager.bean;

public class ADSetBean {
    /**
     * 广点通获取开屏分配比例
     */
    public Integer GDT_SPLASH;
    /**
     * 穿山甲获取开屏分配比例
     */
    public Integer CSJ_SPLASH;

    /**
     * 广点通获取信息流广告分配比例
     */
    public Integer GDT_NATIVE;
    /**
     * 穿山甲获取信息流广告分配比例
     */
    public Integer CSJ_NATIVE;

    /**
     * 广点通获取横幅广告分配比例
     */
    public Integer GDT_BANNER;
    /**
     * 穿山甲获取横幅广告分配比例
     */
    public Integer CSJ_BANNER;

    /**
     * 广点通获取激励广告分配比例
     */
    public Integer GDT_REWARD;
    /**
     * 穿山甲获取激励广告分配比例
     */
    public Integer CSJ_REWARD;

    /**
     * 步骤引导弹窗逻辑 显示
     */
    public Boolean Dialog_Upload;

    /**
     * 无权限开关
     */
    public Boolean No_Permission;

    /**
     * 切换到后台的时间长度
     */
    public int onPauseTime;

    /**
     * Boxed like the weights, so each code can be null. onPauseTime is a primitive and defaults to
     * 0.
     */
    public Integer oppo_code;
    public Integer vivo_code;
    public Integer huawei_code;
    public Integer xiaomi_code;
}
