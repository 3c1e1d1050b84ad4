package com;

/** Brings a bound component up to date when its value is put into the settings again. */
class ModelSyncListener {

	private final ComponentBinding3 binding;

	ModelSyncListener(ComponentBinding3 binding) {
		this.binding = binding;
	}

	void settingChanged() {
		binding.updateComponent();
	}
}
