/*
 * Each instance starts at 8192 bytes, and the public field can be changed.
 */
package buffer;

/**
 * How many bytes a stream copy reads at a time.
 */
public class ChunkConfig {
    public int chunkSize = 8192;
}
