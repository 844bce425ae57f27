package unnamed;

/**
 * Told the outcome of a request sent down an HTTP connection: its response, or the exception
 * that ended it.
 */
public interface ResponseHandler {
    void onResponse(LocalizationTable response);

    void onException(Exception e);
}
