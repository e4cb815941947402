package app.http2;

public final class HuffmanNode {
    public Object children;
    public int symbol;
    public int bitCount;

    /**
     * Builds a node with a 256-entry child table indexed by byte. The int constructor leaves
     * children null and symbol and bitCount at 0.
     */
    public HuffmanNode() {
        children = new HuffmanNode[256];
        symbol = 0;
        bitCount = 0;
    }

    /** Creates a node without a children table. */
    public HuffmanNode(int unused) {
    }
}
