/*
 * Registers default handlers with Messages once per class loading; being synchronized and setting
 * registered first makes repeated or concurrent calls do nothing. Messages.init runs before any
 * registration, and the tooltip manager is installed rather than registered.
 */
package com;

public class LibraryBootstrap {
    protected static boolean registered = false;

    public static synchronized void registerDefaults() {
        if(!registered) {
            registered = true;
            Messages.init();
            Messages.register(new Controller2());
            Messages.register(new LabelTemplate());
            Messages.register(new RegisteredHandler1());
            Messages.register(new RegisteredHandler2());
            Messages.register(new RegisteredHandler3());
            Messages.register(new RegisteredHandler4());
            Messages.register(new RegisteredHandler5());
            Messages.register(new RegisteredHandler6());
            Messages.install(new TooltipManager());
            Messages.register(new OrientationListener());
        }
    }
}
