/*
 * Pairs an index with a parent index, using -1 as the "no parent" sentinel that decides whether
 * the node is a root.
 */
package app.core.model.content.items;

public class IndexedNode {
    private final int index;
    // -1 marks a node without a parent
    private final int parent;

    /**
     * The one-argument form always builds a root, e.g. new IndexedNode(3) has parent -1 and
     * isRoot() is true.
     */
    public IndexedNode(int index) {
        this(index, -1);
    }

    public IndexedNode(int index, int parent) {
        this.index = index;
        this.parent = parent;
    }

    public boolean isRoot() {
        if(parent == -1) {
            return true;
        }

        return false;
    }

    public int getParent() {
        return parent;
    }

    public int getIndex() {
        return index;
    }
}
