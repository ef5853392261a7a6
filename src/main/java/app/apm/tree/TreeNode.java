package app.apm.tree;

import app.apm.trace.MethodItem;

import java.util.LinkedList;

/**
 * A method call in the call tree built from a trace stack: its item, its caller and the calls it
 * made.
 */
public class TreeNode {
    public final MethodItem item;
    public TreeNode father;
    public final LinkedList<TreeNode> children = new LinkedList<>();

    public TreeNode(MethodItem item, TreeNode father) {
        this.item = item;
        this.father = father;
    }

    /** Depth of the call, 0 for the root. */
    public int depth() {
        return item != null ? item.depth : 0;
    }
}
