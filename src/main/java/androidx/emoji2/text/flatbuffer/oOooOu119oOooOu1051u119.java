package androidx.emoji2.text.flatbuffer;

/**
 * Supplies a value on demand.
 */
public interface oOooOu119oOooOu1051u119 {
    Object get();
}
