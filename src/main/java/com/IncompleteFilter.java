/*
 * Accepts a ComponentBinding only when it is not enabled.
 */
package com;

class IncompleteFilter implements FileAcceptor<ComponentBinding>
{
	@Override
	public boolean accept(ComponentBinding binding) {
		return !binding.isEnabled();
	}
}
