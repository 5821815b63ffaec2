/*
 * Decodes bytes to a String and builds objects reflectively by class name, with a fallback class.
 */
package com.jalvedex.utils;

import java.nio.charset.StandardCharsets;

public class LangUtils {
	public static String utf8_decode(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * A new instance of the class named sub, or of base where sub cannot be loaded; null when
	 * neither can be made.
	 */
	public static Object newSubClassInstance(String sub, String base) {
		try {
			Class<?> c;
			try {
				c = Class.forName(sub);
			} catch (ClassNotFoundException e) {
				c = Class.forName(base);
			}
			// Only a sub that is missing falls back to base; if sub loads but cannot be built, the
			// result is null. Both classes need a no-argument constructor.
			return c.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			LogUtils.d("Failed to create " + sub + ": " + e);
			return null;
		}
	}
}
