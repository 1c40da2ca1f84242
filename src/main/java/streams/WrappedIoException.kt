package streams

typealias WrappedIoException = cn.hutool.core.io.IORuntimeException
