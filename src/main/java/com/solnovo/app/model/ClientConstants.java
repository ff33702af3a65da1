package com.solnovo.app.model;

/**
 * 客户端请求常量
 */
public class ClientConstants {
	/** 列表请求的gfd参数值 */
	public static final String gfdValue = "1";
	/** 每页条数 */
	public static final int pageSize = 10;
}
