package app.cache;

import app.annotation.Handler;
import app.annotation.PageTokens;

@PageTokens
public abstract class OnCompleteListener {

    /**
     * Subclasses implement this handler, which maps each BackendRegistry to a BatchResult.
     */
    @Handler
    public abstract BatchResult process(BackendRegistry parseTasks);

}
