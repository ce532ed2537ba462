package unnamed;

/** A node that heads a list of further nodes. */
public class ListNode extends Node {
}
