package com.solnovo.app;

/** 自动生成资源文件 */
public final class R {

}
