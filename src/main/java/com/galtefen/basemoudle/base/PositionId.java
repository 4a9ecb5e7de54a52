package com.galtefen.basemoudle.base;

/**
 * 广告保存
 */
public class PositionId {
    /**
     * ================================================广点通相关=================================================================
     */
    public static final String APPID = "YOUR_GDT_APP_ID";
    /**
     * 开屏广告
     */
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
    /**
     * 信息流
     */
    public static final String NATIVE = "YOUR_GDT_NATIVE_POS_ID";
    /**
     * 横幅广告
     */
    public static final String BANNER_POS_ID = "YOUR_GDT_BANNER_POS_ID";
    /**
     * 激励视频
     */
    public static final String AD_REWARD = "YOUR_GDT_REWARD_POS_ID";

    /**
     * ================================================穿山甲相关=================================================================
     */
    public static final String APPID_CSJ = "YOUR_CSJ_APP_ID";
    /**
     * 开屏广告
     */
    public static final String SPLASH_POS_ID_CSJ = "YOUR_CSJ_SPLASH_POS_ID";
    /**
     * 信息流
     */
    public static final String NATIVE_CSJ = "YOUR_CSJ_NATIVE_POS_ID";
    /**
     * 横幅广告
     */
    public static final String BANNER_POS_ID_CSJ = "YOUR_CSJ_BANNER_POS_ID";
    /**
     * 激励视频
     */
    public static final String AD_REWARD_CSJ = "YOUR_CSJ_REWARD_POS_ID";

    /**
     * 广点通获取开屏分配比例
     */
    public static final String SP_GDT_SPLASH = "SP_GDT_SPLASH";
    /**
     * 穿山甲获取开屏分配比例
     */
    public static final String SP_CSJ_SPLASH = "SP_CSJ_SPLASH";

    /**
     * 广点通获取信息流广告分配比例
     */
    public static final String SP_GDT_NATIVE = "SP_GDT_NATIVE";
    /**
     * 穿山甲获取信息流广告分配比例
     */
    public static final String SP_CSJ_NATIVE = "SP_CSJ_NATIVE";

    /**
     * 广点通获取横幅广告分配比例
     */
    public static final String SP_GDT_BANNER = "SP_GDT_BANNER";
    /**
     * 穿山甲获取横幅广告分配比例
     */
    public static final String SP_CSJ_BANNER = "SP_CSJ_BANNER";

    /**
     * 广点通获取激励广告分配比例
     */
    public static final String SP_GDT_REWARD = "SP_GDT_REWARD";
    /**
     * 穿山甲获取激励广告分配比例
     */
    public static final String SP_CSJ_REWARD = "SP_CSJ_REWARD";

}
