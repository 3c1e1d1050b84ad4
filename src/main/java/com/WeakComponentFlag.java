/*
 * Base focus policy that keeps an active flag, an enabled switch and a list of components held
 * only through weak references, so registering a component never keeps it alive. canMove decides
 * whether focus may pass between two components: it uses MouseUtils hierarchy tests when enabled
 * and identity checks against the registered components otherwise. Walks over the list drop
 * references whose components were collected. Subclasses override isActive or setFocused to tie
 * the flag to their own state.
 */
package com;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WeakComponentFlag implements FocusPolicy {
    /**
     * Defaults to true; subclasses that override isActive do not consult it.
     */
    private boolean active = true;
    private boolean enabled;
    /**
     * Created by the first addComponent, so it is null until then.
     */
    private List<WeakReference<Component>> components;
    /**
     * Shared by all instances; the loops below visit every entry only while it is null.
     */
    private static int[] guardFlags;

    static {
        // getGuard() still returns the null field here, so this block leaves guardFlags null.
        if (getGuard() != null) {
            setGuard(new int[2]);
        }
    }

    public WeakComponentFlag() {
        this(true);
    }

    public WeakComponentFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
	public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
	public boolean canMove(Component from, Component to) {
		int[] guard = getGuard();
		// when enabled, containment in the hierarchy counts; otherwise only identity
		if (this.getEnabled()) {
			if (MouseUtils.isAncestorOf(to, from)) {
				return true;
			}
			// Enabled but nothing registered: no other component can match.
			if (this.components == null) {
				return false;
			}
			Iterator<WeakReference<Component>> iter = this.components.iterator();

			while (iter.hasNext()) {
				WeakReference<Component> ref = iter.next();
				Component comp = ref.get();
				if (guard != null) {
					return false;
				}

				// Collected referents are removed during the walk, so the list shrinks without
				// explicit removal.
				if (comp == null) {
					iter.remove();
					if (guard == null) {
						continue;
					}
				}

				if (MouseUtils.isAncestorOf(comp, from)) {
					return true;
				}

				if (guard != null) {
					break;
				}
			}

			// With no guard set, an enabled flag never reaches the identity checks below; they
			// serve only the disabled case.
			if (guard == null) {
				return false;
			}
		}

		// Disabled case: focus may move within the same component, or from a component registered
		// here, compared by identity.
		if (to == from) {
			return true;
		}
		if (this.components != null) {
			Iterator<WeakReference<Component>> iter = this.components.iterator();

			while (iter.hasNext()) {
				WeakReference<Component> ref = iter.next();
				Component comp = ref.get();
				if (comp == null) {
					iter.remove();

					if (guard == null) {
						continue;
					}
				}

				if (comp == from) {
					return true;
				}

				if (guard != null) {
					break;
				}
			}
		}

		return false;
	}

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns a new list of strong references to the components still reachable and prunes
     * collected entries on the way; callers can change the result without touching the stored
     * list.
     */
    public List<Component> liveComponents() {
        int[] guard = getGuard();
        if (this.components == null) {
            return new ArrayList<>();
        }
        List<Component> live = new ArrayList<>(this.components.size());

		for (Iterator<WeakReference<Component>> iter = this.components
				.iterator(); iter.hasNext();) {
			WeakReference<Component> ref = iter.next();
			Component comp = ref.get();
			if (comp == null) {
				iter.remove();
				if (guard == null) {
					continue;
				}
			}

			live.add(comp);
			if (guard == null) {
				continue;
			}
			break;
		}

        return live;
    }

    /**
     * Returns the internal list itself, not a copy, and null before any component is added.
     */
    public List<WeakReference<Component>> getComponents() {
        return this.components;
    }

    /**
     * Hands each element to addComponent, so duplicates are stored again.
     */
    public void addAll(List<Component> all) {
        int[] guard = getGuard();

		for (Iterator<Component> iter = all.iterator(); iter
				.hasNext();) {
			Component comp = iter.next();
			this.addComponent(comp);
			if (guard == null) {
				continue;
			}
			break;
		}

    }

    /**
     * No duplicate check: adding the same component twice stores two references.
     */
    public void addComponent(Component component) {
        if (this.components == null) {
            this.components = new ArrayList<>(1);
        }

        this.components.add(new WeakReference<>(component));
    }

    /**
     * Removes entries that match by identity, plus any cleared references; with no guard set,
     * every match is removed, not only the first.
     */
    public void removeComponent(Component component) {
        int[] guard = getGuard();
        if (this.components != null) {
            Iterator<WeakReference<Component>> iter = this.components.iterator();

            while (iter.hasNext()) {
                WeakReference<Component> ref = iter.next();
                Component comp = ref.get();
                if (comp == null || comp == component) {
                    iter.remove();
                }

                if (guard != null) {
                    break;
                }
            }
        }

    }

    /**
     * Static, so the array affects every flag instance at once.
     */
    public static void setGuard(int[] guard) {
        guardFlags = guard;
    }

    public static int[] getGuard() {
        return guardFlags;
    }
}
