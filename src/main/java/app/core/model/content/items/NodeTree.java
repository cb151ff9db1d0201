/*
 * Item holding an ordered list of indexed nodes plus start, end, default value and a flag. Lookups
 * take a list position, not a node's own index, and read that node's index or parent. Roots report
 * the tree's default value in place of a parent.
 */
package app.core.model.content.items;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class NodeTree implements Item {
    private final List<IndexedNode> nodes;
    private final int start, end;
    private final int defaultValue;
    private final boolean flagged;

    public NodeTree(List<IndexedNode> nodes, int start, int end, int defaultValue, boolean flagged) {
        this.nodes = nodes;
        this.start = start;
        this.end = end;
        this.defaultValue = defaultValue;
        this.flagged = flagged;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Positions are list offsets; an out-of-range position makes List.get throw
     * IndexOutOfBoundsException.
     */
    private IndexedNode getNode(int position) {
        return nodes.get(position);
    }

    /**
     * A node at position 2 with parent 5 yields 5; a root node yields defaultValue.
     */
    public int valueAt(int position) {
        IndexedNode node = getNode(position);

        // root nodes fall back to the tree's default value
        return node.isRoot() ? defaultValue : node.getParent();
    }

    public boolean hasParent(int position) {
        return !nodes.get(position).isRoot();
    }

    public int indexAt(int position) {
        return nodes.get(position).getIndex();
    }

    /**
     * Builds a new HashSet on each call, so duplicate indices collapse and list order is lost.
     */
    public Set<Integer> getIndices() {
        Set<Integer> indices = Sets.newHashSet();

        for(IndexedNode node : nodes) {
            indices.add(node.getIndex());
        }

        return indices;
    }
}
