package unnamed;

/** A node of a singly linked list or queue. */
public class Node {
    public Node next;
}
