package unnamed;

/** Receives the result of an asynchronous request (AsynHttpRequest: the response text). */
public abstract class Listener {
    public Object fragment;
    public Object context;

    public abstract void onReceive(Object result);
}
