package com.branenex.jc;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
