package io;

import cn.hutool.core.io.FastByteArrayOutputStream;

/**
 * An in-memory output stream whose bytes are read back with toByteArray.
 */
public class ByteStream extends FastByteArrayOutputStream {
    public ByteStream() {
        super();
    }

    public ByteStream(int size) {
        super(size);
    }
}
