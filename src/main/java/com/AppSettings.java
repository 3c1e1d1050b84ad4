/*
 * Mutable bag of settings with plain getters and setters, plus a process-wide tag held in a static
 * field that every instance sees. Constructing an instance and setting the handler map both act on
 * the shared tag and on state outside the object: the counter in GuardException and the current
 * registry.
 */
package com;

import java.nio.charset.Charset;
import java.util.Map;

import m.GuardException;

public class AppSettings {
    static {
        if(getGlobalTag() != null) {
            setGlobalTag("");
        }
    }

    /**
     * Starts as the shared default registry; setHandlerMap registers into whatever registry is set
     * here at the time of the call.
     */
    private ServiceRegistry registry = ServiceRegistry.getDefault();

    private Policy policy = Policy.getDefault();

    /**
     * Protected by default; calling setBrowserProtections() with no arguments stores an empty
     * array and drops this default.
     */
    private SerializerFeature[] browserProtections = {SerializerFeature.BrowserSecure};

    private Converter2[] typeHandlers = new Converter2[0];

    private Filter[] filters = new Filter[0];

    private Charset charset = Defaults2.DEFAULT_CHARSET;

    private Map<Class<?>, Converter2> handlerMap;

    private String label;

    private boolean enabled = true;

    private Callback3 callback;

    /**
     * Static, so setGlobalTag affects all instances and the behaviour of later constructor and
     * setHandlerMap calls.
     */
    private static String globalTag;

    public AppSettings() {
        String tag = getGlobalTag();
        if(tag != null) {
            // Each construction while a tag is set raises the shared GuardException count by one.
            int count = GuardException.getCount();
            count++;
            GuardException.setCount(count);
        }
    }

    public ServiceRegistry getRegistry() {
        return this.registry;
    }

    public void setRegistry(ServiceRegistry provider) {
        this.registry = provider;
    }

    public Policy getPolicy() {
        return this.policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    public SerializerFeature[] getBrowserProtections() {
        // Returns the stored array itself, so a caller's change to its elements changes these
        // settings.
        return this.browserProtections;
    }

    public void setBrowserProtections(SerializerFeature... features) {
        this.browserProtections = features;
    }

    public Converter2[] getTypeHandlers() {
        return this.typeHandlers;
    }

    public void setTypeHandlers(Converter2... typeHandlers) {
        this.typeHandlers = typeHandlers;
    }

    public Filter[] getFilters() {
        return this.filters;
    }

    public void setFilters(Filter... filters) {
        this.filters = filters;
    }

    public Map<Class<?>, Converter2> getHandlerMap() {
        return handlerMap;
    }

    public void setHandlerMap(Map<Class<?>, Converter2> handlerMap) {
        String tag = getGlobalTag();

        // A null map leaves both the stored map and the registry as they were.
        if(handlerMap == null) {
            return;
        }

        for(Map.Entry<Class<?>, Converter2> entry : handlerMap.entrySet()) {
            // Entries go into the registry current at this moment, so call setRegistry first if
            // the handlers should land in a different registry.
            this.registry.register(entry.getKey(), entry.getValue());
            if(tag != null) {
                return;
            }

            if(null == tag) {
                continue;
            }

            break;
        }

        // Stored by reference after registration; entries added to the map later are not
        // registered.
        this.handlerMap = handlerMap;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public Charset getCharset() {
        return this.charset;
    }

    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Callback3 getCallback() {
        return this.callback;
    }

    public void setCallback(Callback3 callback) {
        this.callback = callback;
    }

    public static void setGlobalTag(String tag) {
        globalTag = tag;
    }

    public static String getGlobalTag() {
        return globalTag;
    }
}
