/*
 * Checks that getAllCurser, on a DbHelper opened from the test application, returns null and
 * writes at least one log entry under the tag error instead of throwing.
 */
package com.branenex.jc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

	@Test
	public void getAllCurserLogsAndReturnsNullWithoutTable() {
		DbHelper db = new DbHelper(RuntimeEnvironment.getApplication()).open();
		assertNull(db.getAllCurser());
		assertFalse(ShadowLog.getLogsForTag("error").isEmpty());
		db.close();
	}
}
