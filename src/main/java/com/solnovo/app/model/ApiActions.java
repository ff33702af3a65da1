/*
 * Keeps short request keywords such as login, reg and del as shared public static String fields,
 * one per operation.
 */
package com.solnovo.app.model;

/**
 * The fields are not final, so an assignment anywhere changes the value every later reader sees.
 */
public final class ApiActions
{
  //用户登录
  public static String loginAction = "login";
  
  public static String emptyAction="";
  
  public static String glistAction="glist";
  
  public static String gselfAction="gself";
  
  public static String g1to1Action="g1to1";
  
  public static String greplyAction="greply";
  
  public static String addAction="add";
  
  public static String editAction="edit";
  
  public static String step1Action="step1";
  
  public static String step2Action="step2";
  
  public static String deleteAction="del";
  
  public static String edit2Action="edit2";
  
  public static String sendAction="send";
  
  //用户注册
  public static String regAction="reg";
  
  //删除回复内容
  public static String delReplyAction="delreply";
  
  /**
   * Holds the same text as deleteAction, so the two cannot be told apart by value.
   */
  public static String removeAction="del";
  
  public static String gurlAction="gurl";
  
}
