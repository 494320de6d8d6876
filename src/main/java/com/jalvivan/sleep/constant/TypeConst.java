/*
 * Gathers resource type codes as String constants, so comparisons against them need equals rather
 * than ==. Being compile-time constants, their values are copied into each class that uses them,
 * so changing one needs those classes rebuilt.
 */
package com.jalvivan.sleep.constant;

/**
 * ================================================
 * 描    述：资源类型的常量
 * ================================================
 */
public class TypeConst {
    public final static String Music_Scene = "12";//音乐场景
    public final static String Childbirth = "33";//产后修复
    public final static String Reduce_Weight_Food = "34";//减肥饮食
    public final static String Run = "32";//跑步
    public final static String Yoga = "41";
    public final static String Waist = "31";
    public final static String Leg = "30";
    public final static String Stomach = "29";
}
