/*
 * Static helpers that connect Swing components to the glass pane of their window. Every method
 * finds the pane the same way, through InputModifiers.windowOf and GlassPanes.getGlassPane, and
 * does nothing when the window has no pane. The attach methods bind a handler component to the
 * pane, refresh it and call unbindHandler for each target; the detach methods call releaseHandler;
 * the release methods only refresh; and the refresh methods bind the target itself. findComponents
 * ties these together by collecting matching children of a parent and attaching them with the
 * parent as handler.
 */
package com;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import support.GuardException;

public class ComponentBinder {
    /**
     * Shared static token; while it is non-null, attachAll and detachAll stop after their first
     * component.
     */
    private static String token;

    /**
     * Returns the list from MouseUtils.collectComponents. With matches and a null token, it
     * attaches them all using parent as the handler; with no matches, it only refreshes the pane
     * of parent's window.
     */
    public static List<Component> findComponents(String filter, Component parent) {
        String guard = getToken();
        List result = MouseUtils.collectComponents(filter, parent);
        String check = guard;
        attached: {
            try {
                if (result.size() <= 0) {
                    break attached;
                }

                attachAll(result, parent);
                if (check == null) {
                    return result;
                }
            } catch (GuardException ge) {
                throw rethrow(ge);
            }

            int level = GuardException.getLevel();
            ++level;
            GuardException.setCount(level);
        }

        releaseComponent(parent);
        return result;
    }

    public static void attachHandler(Component target) {
        attachHandler(target, (Component)null);
    }

    /**
     * Refreshes the pane before binding, the reverse of attachAll's bind-then-refresh order; a
     * null handler binds the pane to itself, and the target is then passed to unbindHandler.
     */
    public static void attachHandler(Component target, Component handler) {
        if (target != null) {
            Window parentGlassPane = InputModifiers.windowOf(target);
            AnimatedComponent glassPane = GlassPanes.getGlassPane(parentGlassPane);

            try {
                if (glassPane == null) {
                    return;
                }

                glassPane.refresh();
                Component handlerComponent = handler != null ? handler : glassPane;
                glassPane.bindHandler(handlerComponent);
                glassPane.unbindHandler(target);
            } catch (GuardException ge) {
                try {
                    throw rethrow(ge);
                } catch (GuardException ge2) {
                    throw rethrow(ge2);
                }
            }
        }
    }

    public static void attachAll(List<Component> components) {
        attachAll(components, (Component)null);
    }

    /**
     * The processed list holds pane keys, so each pane is bound and refreshed only once per call,
     * while unbindHandler still runs for every target. For example, components in windows A, A and
     * B bind A and B once each and call unbindHandler three times. A null or empty list returns at
     * once.
     */
    public static void attachAll(List<Component> components, Component handler) {
        String guard = getToken();

        try {
            if (components == null || components.size() <= 0) {
                return;
            }
        } catch (GuardException ge) {
            throw rethrow(ge);
        }

        List processed = new ArrayList();

        for (Component target : components) {
            Window parentGlassPane = InputModifiers.windowOf(target);
            AnimatedComponent glassPane = GlassPanes.getGlassPane(parentGlassPane);

            bound: {
                alreadyProcessed: {
                    try {
                        if (glassPane == null) {
                            break bound;
                        }

                        // Later targets in a pane that is already bound skip straight to
                        // unbindHandler.
                        if (processed.contains(glassPane.getKey())) {
                            break alreadyProcessed;
                        }
                    } catch (GuardException ge) {
                        try {
                            throw rethrow(ge);
                        } catch (GuardException ge2) {
                            try {
                                throw rethrow(ge2);
                            } catch (GuardException ge3) {
                                throw rethrow(ge3);
                            }
                        }
                    }

                    Component handlerComponent = handler != null ? handler : glassPane;
                    glassPane.bindHandler(handlerComponent);
                    glassPane.refresh();
                    processed.add(glassPane.getKey());
                }

                glassPane.unbindHandler(target);
            }

            if (guard != null) {
                break;
            }
        }
    }

    /**
     * Releases a single target; a null target or a window without a pane is ignored.
     */
    public static void detachHandler(Component target) {
        if (target != null) {
            Window parentGlassPane = InputModifiers.windowOf(target);
            AnimatedComponent glassPane = GlassPanes.getGlassPane(parentGlassPane);

            try {
                if (glassPane != null) {
                    glassPane.releaseHandler(target);
                }
            } catch (GuardException ge) {
                throw rethrow(ge);
            }
        }
    }

    /**
     * Applies the same release as detachHandler to each listed component; a null or empty list is
     * ignored.
     */
    public static void detachAll(List<Component> components) {
        String guard = getToken();

        try {
            if (components == null || components.size() <= 0) {
                return;
            }
        } catch (GuardException ge) {
            throw rethrow(ge);
        }

        for (Component target : components) {
            Window parentGlassPane = InputModifiers.windowOf(target);
            AnimatedComponent glassPane = GlassPanes.getGlassPane(parentGlassPane);

            try {
                if (glassPane != null) {
                    glassPane.releaseHandler(target);
                }
            } catch (GuardException ge) {
                throw rethrow(ge);
            }

            if (guard != null) {
                break;
            }
        }
    }

    /**
     * Finds the component's window and refreshes that window's pane, if there is one.
     */
    public static void releaseComponent(Component component) {
        Window parentGlassPane = InputModifiers.windowOf(component);
        releaseWindow(parentGlassPane);
    }

    public static void releaseWindow(Window window) {
        AnimatedComponent glassPane = GlassPanes.getGlassPane(window);

        try {
            if (glassPane != null) {
                glassPane.refresh();
            }
        } catch (GuardException ge) {
            throw rethrow(ge);
        }
    }

    public static void refreshComponent(Component target) {
        Window parentGlassPane = InputModifiers.windowOf(target);
        refreshWindow(parentGlassPane, target);
    }

    /**
     * Binds target as the pane's handler; unlike the attach methods, it neither refreshes the pane
     * nor calls unbindHandler.
     */
    public static void refreshWindow(Window window, Component target) {
        String guard = getToken();
        AnimatedComponent glassPane = GlassPanes.getGlassPane(window);

        try {
            if (glassPane != null) {
                glassPane.bindHandler(target);
            }
        } catch (GuardException ge) {
            throw rethrow(ge);
        }

        try {
            if (GuardException.getCount() != 0) {
                setToken("");
            }
        } catch (GuardException ge) {
            throw rethrow(ge);
        }
    }

    public static void setToken(String v) {
        token = v;
    }

    public static String getToken() {
        return token;
    }

    static {
        if (getToken() != null) {
            setToken("");
        }
    }

    /**
     * Returns its argument unchanged so that callers can write throw rethrow(e).
     */
    private static GuardException rethrow(GuardException level) {
        return level;
    }
}
