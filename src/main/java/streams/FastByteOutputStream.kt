package streams

typealias FastByteOutputStream = cn.hutool.core.io.FastByteArrayOutputStream
