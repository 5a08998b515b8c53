/*
 * Extends kn with cancel by cause, completion by token and two resume-with-value variants.
 */
package unnamed;

public interface ResultSink extends kn {
    boolean cancel(Throwable cause);

    void complete(Object token);

    void resumeWith(Object value, i40 onCancellation);

    qx tryResumeWith(Object value, i40 onCancellation);
}
