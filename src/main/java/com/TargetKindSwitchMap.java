package com;

class TargetKindSwitchMap {
	static final int[] ORDINALS = new int[NodeKinds.values().length];

	static {
		ORDINALS[NodeKinds.primary.ordinal()] = 1;
		ORDINALS[NodeKinds.group.ordinal()] = 2;
		ORDINALS[NodeKinds.secondary.ordinal()] = 3;
	}
}
