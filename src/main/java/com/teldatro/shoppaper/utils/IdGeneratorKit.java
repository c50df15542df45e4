/*
 * Produces random UUIDs as 32 hexadecimal characters without hyphens.
 */
package com.teldatro.shoppaper.utils;

import java.util.UUID;

public class IdGeneratorKit {

	/**
	 * new String gives a lock object separate from the interned literal, so other code that locks
	 * on the same literal does not share this lock.
	 */
	private static final String _incLock = new String("IdGeneratorKit._incLock");
	public static String get() {
		return new IdGeneratorKit().Generator();
	}

	/**
	 * 功能:产生32位UUID号.
	 * @return String UUID号
	 */
	public String Generator()
	{
		synchronized (_incLock) {
			UUID uuid = UUID.randomUUID();
			return uuid.toString().replace("-", "");
		}
	}

}
