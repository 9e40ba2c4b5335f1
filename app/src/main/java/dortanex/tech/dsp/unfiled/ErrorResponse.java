package dortanex.tech.dsp.unfiled;

/** The error the DSP server names in its reply. */
public class ErrorResponse {
    private final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
