package io;

import cn.hutool.core.io.IORuntimeException;

import java.io.IOException;

/**
 * An IOException carried as an unchecked exception.
 */
public class WrappedIoException extends IORuntimeException {
    public WrappedIoException(IOException cause) {
        super(cause);
    }
}
