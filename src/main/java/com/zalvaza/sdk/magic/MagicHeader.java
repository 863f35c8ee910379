/*
 * Keeps the byte sequence expected at the start of a block, with two static helpers: one reads a
 * little-endian short from a stream and one compares a candidate array against that sequence.
 */
package com.zalvaza.sdk.magic;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MagicHeader {

    // Expected magic bytes at the start of a block
    public static final byte[] HEADER = {108, 116, 108, 111, 118, 101, 122, 104};

    public static short readShortLE(DataInput dataInput) throws IOException {
        byte[] bytes = new byte[2];
        dataInput.readFully(bytes);

        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);

        // Bytes {0x01, 0x02} give 0x0201 = 513 here, because the first byte read is the low byte.
        return byteBuffer.getShort(0);
    }

    public static boolean matchesHeader(byte[] header) {
        // A length mismatch returns false before the loop, so a shorter array is never indexed
        // past its end.
        if (header.length != HEADER.length) return false;

        for (int i = 0; i < HEADER.length; i++) {
            if (header[i] != HEADER[i]) return false;
        }

        return true;
    }
}
