package unnamed;

/**
 * One round applied in place to the CipherState that the implementation was built with.
 */
interface RoundFunction {
    void permute(byte[] in, byte[] out);
}
