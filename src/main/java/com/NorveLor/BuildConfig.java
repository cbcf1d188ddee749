package com.NorveLor;

public final class BuildConfig {
	
	/**
	 * 是否调试模式
	 */
	public final static boolean DEBUG = true;
}
