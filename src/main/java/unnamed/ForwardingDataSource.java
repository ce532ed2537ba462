/*
 * A DataSource2 that passes open and close straight to a wrapped source. It prints itself as its
 * simple class name with the delegate in parentheses.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class ForwardingDataSource extends DataSource2 {

  public final DataSource2 delegate;

  public ForwardingDataSource(DataSource2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public DataStream open(FsPath path) throws FileNotFoundException {
    return delegate.open(path);
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public String toString() {
    return ClassNames.of(ForwardingDataSource.class).simpleName() + "(" + delegate + ")";
  }
}
