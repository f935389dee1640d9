/*
 * Checks IntStreamReader in both byte orders over the same ten bytes, covering a skip, a two-byte
 * read and an array read, and checks that reading past the end throws EOFException.
 */
package com.ss.android.socialbase.appdownloader.rn.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.EOFException;

@RunWith(RobolectricTestRunner.class)
public class IntStreamReaderTest {

    @Test
    public void readsBothByteOrders() throws Exception {
        byte[] bytes = {0x01, 0x02, 0x03, (byte) 0x84, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A};
        IntStreamReader little = new IntStreamReader(new ByteArrayInputStream(bytes), false);
        // In little-endian order, bytes 01 02 03 84 give 0x84030201. skipBytes(2) passes 05 06, so
        // the two-byte read gets 07 08 as 0x0807. The big-endian reader takes 0x01020384 and
        // 0x05060708, which leaves only two bytes for the final readInt.
        assertEquals(0x84030201, little.readInt());
        little.skipBytes(2);
        assertEquals(0x0807, little.readIntBytes(2));
        IntStreamReader big = new IntStreamReader(new ByteArrayInputStream(bytes), true);
        assertArrayEquals(new int[]{0x01020384, 0x05060708}, big.readIntArray(2));
        try {
            big.readInt();
            throw new AssertionError("read past the end");
        } catch (EOFException expected) {
        }
    }
}
