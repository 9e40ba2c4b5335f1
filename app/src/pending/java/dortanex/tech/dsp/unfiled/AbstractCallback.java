package dortanex.tech.dsp.unfiled;

/**
 * One step of the DSP's asynchronous chain: a reply arrives through onResponse (by default handed
 * on to onResult), a failure through onError.
 */
public abstract class AbstractCallback<T> {
    public void onResponse(T response) {
        onResult(response);
    }

    public void onResult(Object result) {
    }

    public void onError(Throwable throwable) {
    }
}
