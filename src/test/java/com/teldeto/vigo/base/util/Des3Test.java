/*
 * Checks that Des3 round-trips a string of Chinese characters, a space and digits: the encoded
 * form differs from the input and decoding gives it back. A plain Application is configured, so
 * the app's own start-up code does not run.
 */
package com.teldeto.vigo.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Des3Test {

    @Test
    public void encodeThenDecodeGivesTheValueBack() throws Exception {
        String plain = "张三 13800138000";
        String secret = Des3.encode(plain);
        assertNotEquals(plain, secret);
        assertEquals(plain, Des3.decode(secret));
    }
}
