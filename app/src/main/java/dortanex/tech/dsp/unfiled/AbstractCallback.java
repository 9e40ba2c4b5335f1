package dortanex.tech.dsp.unfiled;

/**
 * One step of the DSP's asynchronous chain: a result arrives through onResponse or onResult, each
 * handing on to the other, so a subclass overrides one of them; a failure arrives through onError.
 */
public abstract class AbstractCallback<T> {
    public void onResponse(T response) {
        onResult(response);
    }

    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        onResponse((T) result);
    }

    public void onError(Throwable throwable) {
    }
}
