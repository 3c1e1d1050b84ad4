/*
 * Installs a default authenticator and provider on ProxyConfig and then initializes it.
 */
package com;

/**
 * Registers the default handlers once and initializes them.
 */
public class DefaultRegistrar
{
    protected static boolean registered = false;

    public static synchronized void registerDefaults()
    {
        // The synchronized check-and-set lets only the first caller run the setup.
        if (!registered)
        {
            registered = true;

            ProxyConfig.setAuthenticator(new LocaleTracker());
            ProxyConfig.setProvider(new ConsentPrompt());

            ProxyConfig.initialize();
        }
    }
}
