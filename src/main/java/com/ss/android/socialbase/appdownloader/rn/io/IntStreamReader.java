/*
 * Reads unsigned bytes from an InputStream and packs from zero to four of them into an int, in
 * big- or little-endian order. The position field counts the bytes consumed. setSource rebinds the
 * reader and resets the count, so one instance can be reused across streams. Reads and skips throw
 * EOFException when the stream runs out.
 */
package com.ss.android.socialbase.appdownloader.rn.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class IntStreamReader {
    private boolean bigEndian;

    private InputStream in;
    private int position;

    /**
     * Leaves the stream null, so setSource must be called before any read or skip.
     */
    public IntStreamReader() {
    }

    public IntStreamReader(InputStream inputStream, boolean bigEndian) {
        setSource(inputStream, bigEndian);
    }

    public final void setSource(InputStream inputStream, boolean bigEndian) {
        this.in = inputStream;
        this.bigEndian = bigEndian;
        this.position = 0;
    }

    public final void closeStream() {
        if (this.in != null) {
            try {
                this.in.close();
            } catch (IOException unused) {
            }
            // The source is detached even when close() fails, and position drops back to 0.
            setSource(null, false);
        }
    }

    public final int readInt() throws IOException {
        return readIntBytes(4);
    }

    public final int readIntBytes(int byteCount) throws IOException {
        // A count of 0 is allowed; it reads nothing and returns 0.
        if (byteCount < 0 || byteCount > 4) {
            throw new IllegalArgumentException();
        }
        int value = 0;
        if (this.bigEndian) {
            // Big-endian: the first byte goes into the highest position. For example, with a count
            // of 2, the bytes 0x12 then 0x34 give 0x1234.
            for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
                int read = this.in.read();
                if (read == -1) {
                    throw new EOFException();
                }
                this.position++;
                value |= read << shift;
            }
        } else {
            // Little-endian: the first byte goes into the lowest position, so the same bytes 0x12,
            // 0x34 give 0x3412.
            int shift = 0;
            while (shift != byteCount * 8) {
                int read = this.in.read();
                if (read == -1) {
                    throw new EOFException();
                }
                this.position++;
                value |= read << shift;
                shift += 8;
            }
        }
        // With a count of 4 and a top byte of 0x80 or more, the result is a negative int.
        return value;
    }

    public final int[] readIntArray(int count) throws IOException {
        int[] values = new int[count];
        readIntArrayInto(values, 0, count);
        return values;
    }

    /**
     * Fills values[offset] through values[offset + count - 1] with 4-byte ints. A count of zero or
     * less reads nothing.
     */
    public final void readIntArrayInto(int[] values, int offset, int count) throws IOException {
        while (count > 0) {
            values[offset] = readInt();
            count--;
            offset++;
        }
    }

    public final void skipBytes(int byteCount) throws IOException {
        if (byteCount > 0) {
            // skip() may return fewer bytes than asked, so position advances by the amount
            // actually skipped before EOFException is thrown.
            long skip = this.in.skip(byteCount);
            this.position = (int) (this.position + skip);
            if (skip != byteCount) {
                throw new EOFException();
            }
        }
    }

    public final void skipInt() throws IOException {
        skipBytes(4);
    }
}
