package com.ss.android.socialbase.appdownloader.rn.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class IntStreamReader {
    private boolean bigEndian;

    private InputStream in;
    private int position;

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
        InputStream inputStream = this.in;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
            setSource(null, false);
        }
    }

    public final int readInt() throws IOException {
        return readIntBytes(4);
    }

    public final int readIntBytes(int i) throws IOException {
        if (i < 0 || i > 4) {
            throw new IllegalArgumentException();
        }
        int i2 = 0;
        if (this.bigEndian) {
            for (int i3 = (i - 1) * 8; i3 >= 0; i3 -= 8) {
                int read = this.in.read();
                if (read == -1) {
                    throw new EOFException();
                }
                this.position++;
                i2 |= read << i3;
            }
        } else {
            int i4 = 0;
            int i5 = 0;
            while (i4 != i * 8) {
                int read2 = this.in.read();
                if (read2 == -1) {
                    throw new EOFException();
                }
                this.position++;
                i5 |= read2 << i4;
                i4 += 8;
            }
            i2 = i5;
        }
        return i2;
    }

    public final int[] readIntArray(int i) throws IOException {
        int[] values = new int[i];
        readIntArrayInto(values, 0, i);
        return values;
    }

    public final void readIntArrayInto(int[] values, int i, int i2) throws IOException {
        while (i2 > 0) {
            values[i] = readInt();
            i2--;
            i++;
        }
    }

    public final void skipBytes(int i) throws IOException {
        if (i > 0) {
            long skip = this.in.skip(i);
            this.position = (int) (this.position + skip);
            if (skip != i) {
                throw new EOFException();
            }
        }
    }

    public final void skipInt() throws IOException {
        skipBytes(4);
    }
}
