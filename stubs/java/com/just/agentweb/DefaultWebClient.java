// Stand-in for AgentWeb (com.just.agentweb), not served here: only the option for links to other apps.
package com.just.agentweb;

public class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** A link with another app's scheme opens that app directly. */
        DERECT
    }
}
