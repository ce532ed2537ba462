/*
 * For each element it receives, builds a stream from that element and pushes the stream's elements
 * into the sink a. Each constructor picks one of three variants by stage type, storing the tag in
 * b, the stage in e, and in d a consumer built around the sink. accept applies the stage's m
 * function, cast to j$.util.p, to the element, feeds every produced element through d and then
 * closes the produced stream. After e() has been called, the flag c makes later accept calls pull
 * elements one at a time and stop as soon as a.e() returns true.
 */
package j$.util.stream;

import j$.util.Objects;

public final class z4 extends i5
  {
  public final Object d;
  /**
   * Variant tag, fixed by the constructor: 0 for a g1 stage, 1 for v0 and 2 for x. Every switch
   * below branches on it, and its default case handles 0.
   */
  public final int b;
  // set once the downstream sink was asked for cancellation; elements are then pulled one by one
  public boolean c;
  /**
   * The stage whose m field supplies the per-element function; accept casts it back to the type
   * that matches b.
   */
  public final a e;

  /**
   * d is built here, before any element arrives. requireNonNull makes a null sink fail at
   * construction rather than on the first accept.
   */
  public z4(g1 stage, m5 sink)
    {
    super(sink);
    b = 0;
    e = stage;
    final m5 downstreamSink = a;
      {
        Objects.requireNonNull(downstreamSink);
      }
    d = new j$.util.l0(downstreamSink, 1);
  }

  public z4(v0 stage, m5 sink)
    {
    super(sink);
    b = 1;
    e = stage;
    final m5 downstreamSink = a;
      {
        Objects.requireNonNull(downstreamSink);
      }
    d = new j$.util.h0(downstreamSink, 1);
  }

  public z4(x stage, m5 sink)
    {
    super(sink);
    b = 2;
    e = stage;
    final m5 downstreamSink = a;
      {
        Objects.requireNonNull(downstreamSink);
      }
    d = new j$.util.d0(downstreamSink, 1);
  }

  @Override
  public final void accept(Object obj)
     {
    try
      {
      // Example: a z4 built from a v0 stage has b = 1, so case 1 casts the function's result to
      // IntStream. A result of any other type throws ClassCastException.
      switch (b)
        {
        case 1: // '\001'
          {
          j$.util.h0 consumer = (j$.util.h0) d;
          IntStream intstream = (IntStream) ((j$.util.p) ((v0) e).m).apply(obj);
          // A null result from the function pushes nothing and closes nothing; the element simply
          // yields no output.
          if (intstream != null)
            {
            try
              {
              // Before cancellation is requested, the whole produced stream goes through forEach.
              // After that, elements are pulled singly so a.e() can be checked between them.
              if (!c)
                {
                intstream.sequential().forEach(consumer);
                }
              else
                {
                j$.util.w0 spliterator = intstream.sequential().spliterator_2();
                // a.e() is checked before every pull. If it turns true after the third element,
                // the fourth is never read.
                while (!a.e() && spliterator.tryAdvance(consumer)) {}
                }
              }
            catch (Throwable thrown)
              {
              // Matches try-with-resources: the stream is closed even on failure, a failure in
              // close is attached as suppressed, and the original throwable is the one rethrown.
              try
                {
                intstream.close();
                }
              catch (Throwable suppressed)
                {
                thrown.addSuppressed(suppressed);
                }
              throw thrown;
              }
            }
          if (intstream != null)
            intstream.close();
          return;
          }
        case 2: // '\002'
          {
          j$.util.d0 consumer = (j$.util.d0) d;
          e0 stream = (e0) ((j$.util.p) ((x) e).m).apply(obj);
          if (stream != null)
            {
            try
              {
              if (!c)
                {
                stream.sequential().forEach(consumer);
                }
              else
                {
                j$.util.t0 spliterator = stream.sequential().spliterator_2();
                while (!a.e() && spliterator.tryAdvance(consumer)) {}
                }
              }
            catch (Throwable thrown)
              {
              try
                {
                stream.close();
                }
              catch (Throwable suppressed)
                {
                thrown.addSuppressed(suppressed);
                }
              throw thrown;
              }
            }
          if (stream != null)
            stream.close();
          return;
          }
        default:
          {
          j$.util.l0 consumer = (j$.util.l0) d;
          n1 stream = (n1) ((j$.util.p) ((g1) e).m).apply(obj);
          if (stream != null)
            {
            try
              {
              if (!c)
                {
                stream.sequential().forEach(consumer);
                }
              else
                {
                j$.util.z0 spliterator = stream.sequential().spliterator_2();
                while (!a.e() && spliterator.tryAdvance(consumer)) {}
                }
              }
            catch (Throwable thrown)
              {
              try
                {
                stream.close();
                }
              catch (Throwable suppressed)
                {
                thrown.addSuppressed(suppressed);
                }
              throw thrown;
              }
            }
          if (stream != null)
            stream.close();
          return;
          }
        }
      }
    catch (Throwable undeclared) { throw rethrow(undeclared); }
     }

  @Override
  public final void c(long l)
     {
    // Every variant discards l and passes -1L downstream.
    switch (b)
      {
      case 1: // '\001'
        a.c(-1L);
        return;
      case 2: // '\002'
        a.c(-1L);
        return;
      default:
        a.c(-1L);
        return;
      }
  }

  @Override
  public final boolean e()
     {
    switch (b)
      {
      case 1: // '\001'
        // c is set before the sink is asked, so the next accept takes the pull path even when
        // a.e() returns false now.
        c = true;
        return a.e();
      case 2: // '\002'
        c = true;
        return a.e();
      default:
        c = true;
        return a.e();
      }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
     {
    throw (T) thrown;
  }
}
