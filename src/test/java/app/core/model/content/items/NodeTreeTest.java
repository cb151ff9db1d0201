/*
 * Builds a NodeTree of three IndexedNodes and checks lookups by list position. The node made with
 * one argument is a root: it gives the default 5 and has no parent. The second values 2 and -2 are
 * returned as given and count as parents. getIndices collects the first arguments without repeats.
 */
package app.core.model.content.items;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/** A tree's lookups go by list position: a root (parent -1 only) gives the default value, a child its parent. */
class NodeTreeTest {
    @Test
    void lookupsByPosition() {
        // Of the other arguments, the checks show 5 is the default that valueAt returns for a
        // root; the repeated 4 appears once in getIndices.
        NodeTree tree = new NodeTree(Arrays.asList(new IndexedNode(4, 2), new IndexedNode(7), new IndexedNode(4, -2)), 0, 9, 5, false);
        assertEquals(2, tree.valueAt(0));
        assertTrue(tree.hasParent(0));
        assertEquals(7, tree.indexAt(1));
        assertEquals(5, tree.valueAt(1), "a root gives the default");
        assertFalse(tree.hasParent(1));
        assertEquals(-2, tree.valueAt(2), "only -1 marks a root");
        assertTrue(tree.hasParent(2));
        assertEquals(Set.of(4, 7), tree.getIndices());
    }
}
