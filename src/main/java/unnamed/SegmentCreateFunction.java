/*
 * Function reference to createSegment that builds a new SemaphoreSegment from a numeric id and the
 * previous segment.
 */
package unnamed;

public final class SegmentCreateFunction extends FunctionReferenceBase implements Function2Type {
    /**
     * Shared instance; its arity of 2 matches the two parameters of invoke.
     */
    public static final SegmentCreateFunction CREATE_SEGMENT = new SegmentCreateFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreateFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        // The id may be any Number and is narrowed with longValue; the new segment gets 0 as its
        // third constructor argument.
        long longValue = ((Number) id).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) prev;
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, previous, 0);
    }
}
